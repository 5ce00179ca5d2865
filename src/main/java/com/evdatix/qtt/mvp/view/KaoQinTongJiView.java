/*
 * Callback contract for the KaoQinTongJi screens, with one method per server result. Some receive
 * a single summary model: the overall HuiZong, HuiZong by month, personal HuiZong by month, and
 * personal ChuQin by month. Others receive lists: ChuQin entries, state persons, departments,
 * SignAreaModel punch records, and per-month state-person details.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.SignAreaModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinListModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByMonthModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByPersonalMonthModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongModel;
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel;

import java.util.List;

public interface KaoQinTongJiView extends BaseView {

    void getTongJiHuiZongSucceed(KQTJHuiZongModel data);

    void getTongJiHuiZongByMonthSucceed(KQTJHuiZongByMonthModel data);

    void getPersonalTongJiHuiZongByMonthSucceed(KQTJHuiZongByPersonalMonthModel data);

    void getChuQinListSucceed(List<KQTJChuQinListModel> data);

    void getStatePersonSucceed(List<KQTJStatePersonModel> data);

    void getDepartmentSucceed(List<Department> data);

    void getKaoQinStateDaKaPersonListSucceed(List<SignAreaModel> data);

    void getPersonalChuQinTongJiByMonthSucceed(KQTJChuQinModel data);

    /**
     * This one lacks the Succeed suffix but, like its siblings, receives a parsed list result.
     */
    void getKaoQinStatePersonDetailListByMonth(List<KQTJStatePersonModel> data);
}
