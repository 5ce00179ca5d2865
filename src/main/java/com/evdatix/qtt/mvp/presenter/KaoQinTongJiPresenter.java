/*
 * Requests attendance statistics for KaoQinTongJiView. Each method puts its filters into a
 * LinkedHashMap and sends one ApiServer request with a label string first, registered through
 * addDisposable and a BaseObserver. The response data goes to one view callback, and any failure
 * message goes to showError. getDepartment and getChuQinDetailsByMonth replace null list data with
 * an empty list, while the others forward data as received. Some callbacks are shared, so the
 * callback alone does not tell which request produced a list.
 */
package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.mvp.model.base.ListModel;
import com.evdatix.qtt.mvp.model.base.Model;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinListModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByMonthModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByPersonalMonthModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.KaoQinTongJiView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class KaoQinTongJiPresenter extends BasePresenter<KaoQinTongJiView> {

    public KaoQinTongJiPresenter(KaoQinTongJiView baseView) {
        super(baseView);
    }

    /**
     *  获取部门列表
     */
    public void getDepartment(){
        // This presenter always uses the one-argument BaseObserver constructor, unlike the
        // (baseView, false) form used in ContactsPresenter.
        addDisposable(apiServer.getDepartmentList("考勤统计--获取部门"), new BaseObserver<ListModel<Department>>(baseView) {
            @Override
            public void onSuccess(ListModel<Department> departmentListModel) {
                // A null list becomes a new empty ArrayList, so getDepartmentSucceed always
                // receives a non-null list.
                if(departmentListModel.getData() == null){
                    baseView.getDepartmentSucceed(new ArrayList<>());
                } else{
                    baseView.getDepartmentSucceed(departmentListModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 获取统计汇总信息
     */
    public void getTongJiHuiZong(String departmentId, String date){
        // LinkedHashMap keeps keys in insertion order, departmentId then date, whenever the map is
        // iterated.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("departmentId", departmentId);
        params.put("date", date);

        addDisposable(apiServer.getTongJiHuiZong("考勤统计-汇总-部门-日期", params), new BaseObserver<Model<KQTJHuiZongModel>>(baseView) {
            @Override
            public void onSuccess(Model<KQTJHuiZongModel> kqtjHuiZongModelModel) {
                // Data is passed to the view unchanged, including null.
                baseView.getTongJiHuiZongSucceed(kqtjHuiZongModelModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    /**
     * Monthly department summary. The month goes under the same key, date, that the daily summary
     * uses, so only the endpoint tells the two requests apart.
     */
    public void getTongJiHuiZongByMonth(String departmentId, String month){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("departmentId", departmentId);
        params.put("date", month);

        addDisposable(apiServer.getTongJiHuiZongByMonth("考勤统计-汇总-部门-月份", params), new BaseObserver<Model<KQTJHuiZongByMonthModel>>(baseView) {
            @Override
            public void onSuccess(Model<KQTJHuiZongByMonthModel> kqtjHuiZongModelModel) {
                baseView.getTongJiHuiZongByMonthSucceed(kqtjHuiZongModelModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    /**
     * Personal monthly summary. The map holds a single entry: the month under date, with no
     * department key.
     */
    public void getPersonalTongJiHuiZongByMonth(String departmentId, String month){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("date", month);

        addDisposable(apiServer.getPersonalTongJiHuiZongByMonth("考勤统计-汇总-个人-月份", params), new BaseObserver<Model<KQTJHuiZongByPersonalMonthModel>>(baseView) {
            @Override
            public void onSuccess(Model<KQTJHuiZongByPersonalMonthModel> kqtjHuiZongModelModel) {
                baseView.getPersonalTongJiHuiZongByMonthSucceed(kqtjHuiZongModelModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends signState and date. The list goes to getKaoQinStatePersonDetailListByMonth, the same
     * callback used by the department-level detail request further down.
     */
    public void getPersonalTongJiHuiZongDetailByMonth(String signState, String date){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("signState", signState);  //签到状态
        params.put("date", date);

        addDisposable(apiServer.getPersonalTongJiHuiZongDetailByMonth("考勤统计-汇总详情-个人-月份", params), new BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            @Override
            public void onSuccess(ListModel<KQTJStatePersonModel> kqtjHuiZongDetailsByPersonalMonthModel) {
                baseView.getKaoQinStatePersonDetailListByMonth(kqtjHuiZongDetailsByPersonalMonthModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 获取个人出勤统计信息
     */
    public void getPersonalChuQinTongJiByMonth(String departmentId, String date){
        // Sends only the date for the personal attendance figures, and the data is forwarded as
        // received.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("date", date);

        addDisposable(apiServer.getPersonalChuQinTongJiByMonth("考勤统计-个人出勤信息", params), new BaseObserver<Model<KQTJChuQinModel>>(baseView) {
            @Override
            public void onSuccess(Model<KQTJChuQinModel> kqtjChuQinModelModel) {
                baseView.getPersonalChuQinTongJiByMonthSucceed(kqtjChuQinModelModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 获取考勤统计状态人员列表
     * @param departmentId  部门Id
     * @param signState   签到状态
     * @param date   日期
     */
    public void getKaoQinStatePersonList(String departmentId, String signState, String date){
        // Daily list of people for one department and sign state. All three keys are sent, and the
        // list goes to getStatePersonSucceed.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("departmentId", departmentId);
        params.put("signState", signState);
        params.put("date", date);

        addDisposable(apiServer.getKaoQinStatePersonList("考勤统计-汇总详情-部门-日期", params), new BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            @Override
            public void onSuccess(ListModel<KQTJStatePersonModel> kqtjStatePersonModel) {
                baseView.getStatePersonSucceed(kqtjStatePersonModel.getData());
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 考勤月统计状态人员列表
     * @param departmentId  部门Id
     * @param signState   签到状态
     * @param date   日期
     */
    public void getKaoQinStatePersonListByMonth(String departmentId, String signState, String date){
        // Uses the same keys and callback as the daily list; only the endpoint differs. A view
        // that starts both requests cannot tell the results apart by callback.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("departmentId", departmentId);
        params.put("signState", signState);
        params.put("date", date);

        addDisposable(apiServer.getKaoQinStatePersonListByMonth("考勤统计-汇总详情-部门-月份", params), new BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            @Override
            public void onSuccess(ListModel<KQTJStatePersonModel> kqtjStatePersonModel) {
                baseView.getStatePersonSucceed(kqtjStatePersonModel.getData());
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 个人考勤统计状态人员列表
     * @param DepartmentId  部门Id
     * @param signState   签到状态
     * @param date   日期
     * @param empId   员工Id
     */
    public void getKaoQinStatePersonDetailListByMonth(String DepartmentId, String signState, String date,String empId){
        // The argument named DepartmentId is sent under the lower-case key departmentId, along
        // with signState, date and empId for one employee.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("departmentId", DepartmentId);
        params.put("signState", signState);
        params.put("date", date);
        params.put("empId", empId);

        addDisposable(apiServer.getKaoQinStatePersonDetailListByMonth("考勤统计-汇总详情(人列表)-部门-月份-状态列表", params), new BaseObserver<ListModel<KQTJStatePersonModel>>(baseView) {
            @Override
            public void onSuccess(ListModel<KQTJStatePersonModel> kqtjStatePersonModel) {
                baseView.getKaoQinStatePersonDetailListByMonth(kqtjStatePersonModel.getData());
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 获取个人出勤详情列表
     * @param date   日期
     */
    public void getChuQinDetailsByMonth(String date){
        // Personal attendance detail list for one date value; no department or employee key is
        // sent.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("date", date);

        addDisposable(apiServer.getChuQinDetailsByMonth("考勤统计-个人出勤详情列表", params), new BaseObserver<ListModel<KQTJChuQinListModel>>(baseView) {
            @Override
            public void onSuccess(ListModel<KQTJChuQinListModel> chuQinListModel) {
                // Null data becomes a new empty ArrayList, as in getDepartment, so
                // getChuQinListSucceed never receives null.
                if(chuQinListModel.getData() == null){
                    baseView.getChuQinListSucceed(new ArrayList<>());
                } else{
                    baseView.getChuQinListSucceed(chuQinListModel.getData());
                }

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
