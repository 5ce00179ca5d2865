/*
 * Declares the Retrofit service for the app's backend; Retrofit builds the implementation at
 * runtime. Each method pairs an HTTP verb and a path relative to the base URL with parameter
 * annotations that place values in the query string, a URL-encoded form body, a
 * converter-serialized body or multipart parts. There are two calling styles: RxJava 2 Observable
 * methods, which mostly reply with the mvp base wrappers, and Kotlin suspend methods, which mostly
 * reply with the mvvm entity wrappers. Many endpoints are declared once in each style with
 * different reply classes. Every method takes a request tag first, and the interface holds no
 * state.
 */
package com.evdatix.qtt.mvp.model.network

import com.evdatix.qtt.mvp.model.base.BaseModel
import com.evdatix.qtt.mvp.model.base.ListModel
import com.evdatix.qtt.mvp.model.base.Model
import com.evdatix.qtt.mvp.model.base.PageDataModel
import com.evdatix.qtt.mvp.model.base.PageModel
import com.evdatix.qtt.mvp.model.base.UserModel
import com.evdatix.qtt.mvp.model.entity.ADInfoModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoDetailsModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoListModel
import com.evdatix.qtt.mvp.model.entity.ClientInfoModel
import com.evdatix.qtt.mvp.model.entity.ClientProjectModel
import com.evdatix.qtt.mvp.model.entity.CompanyModel
import com.evdatix.qtt.mvp.model.entity.ContactsModel
import com.evdatix.qtt.mvp.model.entity.DaKaConfigModel
import com.evdatix.qtt.mvp.model.entity.DaKaFindLeaveDataModel
import com.evdatix.qtt.mvp.model.entity.DaKaInfoModel
import com.evdatix.qtt.mvp.model.entity.DictInfoListModel
import com.evdatix.qtt.mvp.model.entity.DictModel
import com.evdatix.qtt.mvp.model.entity.EvaluateModel
import com.evdatix.qtt.mvp.model.entity.FaceLoginModel
import com.evdatix.qtt.mvp.model.entity.LogModel
import com.evdatix.qtt.mvp.model.entity.LogYesterDayModel
import com.evdatix.qtt.mvp.model.entity.LoginModel
import com.evdatix.qtt.mvp.model.entity.MenuInfoModel
import com.evdatix.qtt.mvp.model.entity.MyWorkCountModel
import com.evdatix.qtt.mvp.model.entity.SystemConfigInfoModel
import com.evdatix.qtt.mvp.model.entity.UploadPicModel
import com.evdatix.qtt.mvp.model.entity.UserBirthdayModel
import com.evdatix.qtt.mvp.model.entity.VersionInfoModel
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoData
import com.evdatix.qtt.mvp.model.entity.callon.CallOnInfoListModel
import com.evdatix.qtt.mvp.model.entity.callon.CallOnListParam
import com.evdatix.qtt.mvp.model.entity.callon.CallOnSaveParam
import com.evdatix.qtt.mvp.model.entity.feedback.CustomerServiceModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackInfoModel
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackListParam
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackSaveParam
import com.evdatix.qtt.mvp.model.entity.feedback.FeedBackTypeModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenListModel
import com.evdatix.qtt.mvp.model.entity.ji_li_fen.JiLiFenTypeModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenDetailsModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenGuiZeModel
import com.evdatix.qtt.mvp.model.entity.jifen.JiFenPaiHangModel
import com.evdatix.qtt.mvp.model.entity.jifen.SaveJiFenModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.Department
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinListModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJChuQinModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongByPersonalMonthModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJHuiZongModel
import com.evdatix.qtt.mvp.model.entity.kaoqintongji.KQTJStatePersonModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.DaTiResultParam
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiDetailModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiListModel
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiTiInfoModel
import com.evdatix.qtt.mvp.model.entity.log.LogDepartmentModel
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingDetailModel
import com.evdatix.qtt.mvp.model.entity.meeting.MeetingListModel
import com.evdatix.qtt.mvp.model.entity.my.AboutUsListModel
import com.evdatix.qtt.mvp.model.entity.my.InvoiceListModel
import com.evdatix.qtt.mvp.model.entity.news.NewsInfoListModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoData
import com.evdatix.qtt.mvp.model.entity.project.ProjectInfoListModel
import com.evdatix.qtt.mvp.model.entity.project.ProjectListParam
import com.evdatix.qtt.mvp.model.entity.user.UserInfoModel
import com.evdatix.qtt.mvp.model.entity.work_bench.FlowMenuInfo
import com.evdatix.qtt.mvp.model.entity.work_bench.FlowMenuParamModel
import com.evdatix.qtt.mvvm._base.BaseEntity
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm._base.DataListCountEntity
import com.evdatix.qtt.mvvm._base.DataListEntity
import com.evdatix.qtt.mvvm._base.EmojiListEntity
import com.evdatix.qtt.mvvm._base.PageListCountEntity
import com.evdatix.qtt.mvvm.model.ADInfoEntity
import com.evdatix.qtt.mvvm.model.ConfigModel
import com.evdatix.qtt.mvvm.model.DictEntity
import com.evdatix.qtt.mvvm.model.MenuInfoEntity
import com.evdatix.qtt.mvvm.model.MyWorkCountEntity
import com.evdatix.qtt.mvvm.model.NewsInfoEntity
import com.evdatix.qtt.mvvm.model.PeopleEntry
import com.evdatix.qtt.mvvm.model.PeopleGroupEntry
import com.evdatix.qtt.mvvm.model.ResidueRoomList
import com.evdatix.qtt.mvvm.model.VersionInfoEntity
import com.evdatix.qtt.mvvm.model.assets.AssetsPageListCountEntity
import com.evdatix.qtt.mvvm.model.assets.AssetsRecordModel
import com.evdatix.qtt.mvvm.model.assets.AssetsScanResultModel
import com.evdatix.qtt.mvvm.model.assets.AssetsStaticticsTotalModel
import com.evdatix.qtt.mvvm.model.assets.AssetsStatisticsDtlModel
import com.evdatix.qtt.mvvm.model.assets.AssetsUserRecordModel
import com.evdatix.qtt.mvvm.model.assets.AttrSaveInfo
import com.evdatix.qtt.mvvm.model.assets.AttributeModel
import com.evdatix.qtt.mvvm.model.assets.UserDataEntity
import com.evdatix.qtt.mvvm.model.call_on.CallOnDetailEntity
import com.evdatix.qtt.mvvm.model.call_on.CallOnListEntity
import com.evdatix.qtt.mvvm.model.call_on.CallOnSaveParamEntity
import com.evdatix.qtt.mvvm.model.card_bag.BankCardEntity
import com.evdatix.qtt.mvvm.model.card_bag.CardBagListEntity
import com.evdatix.qtt.mvvm.model.card_bag.DrivingCardEntity
import com.evdatix.qtt.mvvm.model.card_bag.IDCardEntity
import com.evdatix.qtt.mvvm.model.circle.CircleListBean
import com.evdatix.qtt.mvvm.model.circle.MessageCountBean
import com.evdatix.qtt.mvvm.model.circle.MsgBean
import com.evdatix.qtt.mvvm.model.client.ClientAllEntity
import com.evdatix.qtt.mvvm.model.client.ClientDetailEntity
import com.evdatix.qtt.mvvm.model.client.ClientListEntity
import com.evdatix.qtt.mvvm.model.client.ClientProjectEntity
import com.evdatix.qtt.mvvm.model.daka.DaKaConfigEntity
import com.evdatix.qtt.mvvm.model.daka.HrSignSet
import com.evdatix.qtt.mvvm.model.daka.KaoQinAddressModel
import com.evdatix.qtt.mvvm.model.emoji.CusEmojiEntity
import com.evdatix.qtt.mvvm.model.jifen.SaveJiFenEntity
import com.evdatix.qtt.mvvm.model.meeting.MeetingListEntity
import com.evdatix.qtt.mvvm.model.network_disk.NetWorkDiskEntity
import com.evdatix.qtt.mvvm.model.project.ProjectDetailEntity
import com.evdatix.qtt.mvvm.model.project.ProjectListEntity
import com.evdatix.qtt.mvvm.model.project.ProjectListParamEntity
import com.evdatix.qtt.mvvm.model.project.ProjectWeiHuRenEntity
import com.evdatix.qtt.mvvm.model.user.PersonalRecord
import com.evdatix.qtt.mvvm.model.user.UserInfoEntity
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuEntity
import com.evdatix.qtt.mvvm.model.work_bench.FlowMenuParamEntity
import com.tencent.qcloud.tim.uikit.qtt.OtherEmojiEntity

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag

@Suppress("unused")
interface ApiServer {

    //登录
    @FormUrlEncoded
    @POST("app/sys/login")
    fun login(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<LoginModel>

    //退出
    @GET("app/sys/logout")
    fun logout(@Tag tag: String?): Observable<BaseModel>

    //人脸登录
    @FormUrlEncoded
    @POST("app/face/faceUserInfo/login")
    suspend fun faceLogin(@Tag tag: String?, @Field("image") image: String?): FaceLoginModel

    //扫码登录
    @FormUrlEncoded
    @POST("qrcode/login")
    suspend fun qrCodeLogin(@Tag tag: String?, @Field("qrcodeId") qrcodeId: String): DataEntity<String>

    //重置密码
    @FormUrlEncoded
    @POST("app/sys/user/codeModifyPwd")
    fun resetPassword(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<Model<String>>

    //验证码
    @FormUrlEncoded
    @POST("app/sys/user/sendSmsCode")
    fun getVerifyCode(@Tag tag: String?, @Field("mobile") mobile: String): Observable<Model<String>>

    //修改密码
    @FormUrlEncoded
    @POST("app/sys/user/savePwd")
    fun updatePassword(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<Model<String>>

    //获取版本信息
    @POST("app/carouselset/appVersion")
    fun getVersionInfo(@Tag tag: String?): Observable<Model<VersionInfoModel>>

    /**
     * Same path as getVersionInfo but suspend. Retrofit converts the body and returns it directly,
     * throwing HttpException on a non-2xx status. The Observable twin instead emits that error
     * through onError and needs an RxJava 2 call adapter on the Retrofit builder. With no body
     * parameter, this POST still sends an empty request body.
     */
    @POST("app/carouselset/appVersion")
    suspend fun getVersionInfoNew(@Tag tag: String?): DataEntity<VersionInfoEntity>

    //获取系统配置信息
    @POST("app/sys/config/base")
    fun getConfig(@Tag tag: String?): Observable<Model<SystemConfigInfoModel>>

    /**
     * Suspend twin of getConfig on the same path. The reply is parsed into ConfigModel inside
     * DataEntity rather than SystemConfigInfoModel inside Model, so both classes have to match the
     * same server JSON.
     */
    @POST("app/sys/config/base")
    suspend fun getConfigNew(@Tag tag: String?): DataEntity<ConfigModel>

    //获取广告轮播图
    @FormUrlEncoded
    @POST("app/carouselset/appCarouselset")
    fun getADInfo(@Tag tag: String?, @Field("carouselSetView") carouselSetView: String): Observable<ListModel<ADInfoModel>>

    /**
     * Form-encoded twin of getADInfo. carouselSetView travels as a URL-encoded field in the POST
     * body, so a value v is sent as carouselSetView=v. An empty string still sends the key with no
     * value.
     */
    @FormUrlEncoded
    @POST("app/carouselset/appCarouselset")
    suspend fun getADInfoNew(@Tag tag: String?, @Field("carouselSetView") carouselSetView: String): DataListEntity<ADInfoEntity>

    //获取关于我们
    @POST("app/aboutus/list")
    fun getAboutUsInfo(@Tag tag: String?): Observable<AboutUsListModel>

    //获取新闻公告列表
    @POST("app/carouselset/appCarouselsetForNews")
    fun getNewsList(@Tag tag: String?, @QueryMap map: Map<String, String>): Observable<NewsInfoListModel>

    @POST("app/carouselset/appCarouselsetForNews")
    suspend fun getNewsListNew(@Tag tag: String?, @QueryMap map: Map<String, String>): PageListCountEntity<NewsInfoEntity>

    //获取当日生日人员列表
    @GET("app/empconcern/concern/birthdayByDayList")
    fun getBirthdayUserList(@Tag tag: String?): Observable<PageDataModel<UserBirthdayModel>>

    //打卡配置
    @GET("sign/hrSignAttend/signSet")
    fun getDaKaConfigInfo(@Tag tag: String?): Observable<Model<DaKaConfigModel>>

    /**
     * Suspend twin of getDaKaConfigInfo on the same GET path. It reads DaKaConfigEntity inside
     * DataEntity instead of DaKaConfigModel inside Model.
     */
    @GET("sign/hrSignAttend/signSet")
    suspend fun getDaKaConfigInfoNew(@Tag tag: String?): DataEntity<DaKaConfigEntity>

    //保存打卡信息
    @FormUrlEncoded
    @POST("sign/hrSignAttend/save")
    fun saveDaKaInfo(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<BaseModel>

    //申请补卡查询,申请请假查询
    @GET("sign/hrSignAttend/findLeaveData")
    fun getFindLeaveDataInfo(@Tag tag: String?): Observable<ListModel<DaKaFindLeaveDataModel>>

    //获取打卡信息
    @GET("sign/hrSignAttend/getSignAttend")
    fun getDaKaInfo(@Tag tag: String?): Observable<Model<DaKaInfoModel>>

    //获取字典信息
    @POST("app/sys/dict/getDictValue")
    fun getDictInfo(@Tag tag: String?, @Body dictModel: DictModel): Observable<Model<DictInfoListModel>>

    /**
     * The DictEntity argument is serialized by the Retrofit converter as the whole request body.
     * The reply is read as a DataListCountEntity of that same DictEntity type, so one class has to
     * fit both the request shape and each returned row.
     */
    @POST("app/sys/dict/getDictValue")
    suspend fun getDictInfoNew(@Tag tag: String?, @Body dictEntity: DictEntity): DataListCountEntity<DictEntity>

    //获取菜单
    @FormUrlEncoded
    @POST("app/imcMenu/appmenu")
    fun getMenuInfo(@Tag tag: String?, @Field("menuOwnType") type: String): Observable<ListModel<MenuInfoModel>>

    /**
     * Suspend twin of getMenuInfo. The Kotlin parameter is called type but goes out under the form
     * key menuOwnType. Renaming the parameter changes nothing on the wire; editing the annotation
     * string does.
     */
    @FormUrlEncoded
    @POST("app/imcMenu/appmenu")
    suspend fun getMenuInfoNew(@Tag tag: String?, @Field("menuOwnType") type: String): DataListEntity<MenuInfoEntity>

    //修改个人信息
    @FormUrlEncoded
    @POST("app/sys/user/saveInfo")
    fun updateUserInfo(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<Model<String>>

    //获取个人详细信息
    @GET("app/sys/user/info")
    fun getUserInfoWithCircle(@Tag tag: String?, @Query("imId") imId: String): Observable<UserModel<UserInfoModel>>

    /**
     * Shares app/sys/user/info with getUserInfoWithCircle but sends no imId query at all. It
     * parses the reply as UserDataEntity rather than UserModel.
     */
    @GET("app/sys/user/info")
    suspend fun getUserInfoForAssets(@Tag tag: String?): UserDataEntity<UserInfoModel>

    /**
     * Despite its name, this targets integral/sysIntegral/getUserInfo, not app/sys/user/info, so
     * its path differs from getUserInfoWithCircle and getUserInfoForAssets. imId is non-null, and
     * an empty string still sends imId= with no value.
     */
    @GET("integral/sysIntegral/getUserInfo")
    fun getUserInfo(@Tag tag: String?, @Query("imId") imId: String): Observable<Model<UserInfoModel>>

    /**
     * Suspend twin of getUserInfo on the integral path. It replies with UserInfoEntity inside
     * DataEntity, and Retrofit percent-encodes the imId value in the query string.
     */
    @GET("integral/sysIntegral/getUserInfo")
    suspend fun getUserInfoNew(@Tag tag: String?, @Query("imId") imId: String): DataEntity<UserInfoEntity>

    /**
     * Looks a user up by the query key applyId, the same key the circle save, comment and like
     * calls send as a form field. It reuses the UserInfoEntity reply shape of getUserInfoNew even
     * though the path lives under app/friends/circle.
     */
    @GET("app/friends/circle/getUserDataByUserId")
    suspend fun getUserInfoByUserId(@Tag tag: String?, @Query("applyId") applyId: String): DataEntity<UserInfoEntity>
    //获取通讯录联系人
    @POST("app/sys/user/addressBook")
    fun getContactsList(@Tag tag: String?): Observable<ListModel<ContactsModel>>

    //获取通讯录公司列表
    @POST("app/sys/user/addressBookOffice")
    fun getContactsOfficeList(@Tag tag: String?): Observable<ListModel<ContactsModel>>

    //获取通讯录部门以及人员
    @POST("app/sys/user/addressBookUser")
    fun getContactsUserList(
            @Tag tag: String?,
            @Query("office.id") officeId: String,
            @Query("name") name: String
    ): Observable<ListModel<ContactsModel>>

    //获取维护人员列表
    @GET("app/sys/user/listByJurisdiction")
    fun getWeiHuRenYuan(@Tag tag: String?): Observable<ListModel<UserInfoModel>>

    /**
     * A POST without body parameters, so Retrofit sends an empty request body. The call carries
     * nothing beyond the tag, and the tag stays on the client side.
     */
    @POST("app/hr/getStaffInfo")
    suspend fun getUserRuZhiDate(@Tag tag: String?): DataEntity<PersonalRecord>

    //获取流程菜单
    @GET("app/flowable/process/list")
    fun getFlowMenuInfo(@Tag tag: String?): Observable<PageModel<FlowMenuInfo>>

    /**
     * Suspend twin of getFlowMenuInfo. It reads the same paged reply into a PageListCountEntity of
     * FlowMenuEntity instead of a PageModel of FlowMenuInfo.
     */
    @GET("app/flowable/process/list")
    suspend fun getFlowMenuInfoNew(@Tag tag: String?): PageListCountEntity<FlowMenuEntity>

    //获取流程菜单参数
    @GET("app/flowable/task/getTaskDef")
    fun getFlowMenuParamInfo(
            @Tag tag: String?,
            @Query("procDefId") id: String,
            @Query("status") status: String
    ): Observable<FlowMenuParamModel>

    /**
     * Unlike most suspend methods here, the reply is FlowMenuParamEntity itself with no DataEntity
     * wrapper. This matches the Observable twin, which also returns its FlowMenuParamModel
     * unwrapped. procDefId and status both go in the query string.
     */
    @GET("app/flowable/task/getTaskDef")
    suspend fun getFlowMenuParamInfoNew(
            @Tag tag: String?,
            @Query("procDefId") id: String,
            @Query("status") status: String
    ): FlowMenuParamEntity

    //获取激励分列表
    @FormUrlEncoded
    @POST("hr/incentive/total")
    fun getJiLiFenList(
            @Tag tag: String?,
            @FieldMap map: Map<String, String>
    ): Observable<ListModel<JiLiFenListModel>>

    //获取激励分类
    @GET("hr/humanresources/incentiveSet/list")
    fun getJiLiFenType(@Tag tag: String?): Observable<PageModel<JiLiFenTypeModel>>

    //获取激励详情
    @GET("hr/incentive/list")
    fun getJiLiFenDetails(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<PageModel<JiLiFenDetailsModel>>

    //获取项目列表
    @POST("app/crmProjectDefendItem/list")
    fun getProjectList(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>,
            @Body param: ProjectListParam
    ): Observable<Model<ProjectInfoListModel>>

    /**
     * Uses two channels on one POST: the map's entries land in the URL query, while param is
     * serialized by the converter into the body. Both reach the server in the same request, so a
     * key placed in both is sent twice.
     */
    @POST("app/crmProjectDefendItem/list")
    suspend fun getProjectListNew(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>,
            @Body param: ProjectListParamEntity
    ): DataListCountEntity<ProjectListEntity>

    /**
     * Same GET path as getWeiHuRenYuan, but the reply is parsed into a DataListEntity of
     * ProjectWeiHuRenEntity instead of a ListModel of UserInfoModel. One server list is read into
     * two different classes.
     */
    @GET("app/sys/user/listByJurisdiction")
    suspend fun getProjectWeiHuRen(@Tag tag: String?): DataListEntity<ProjectWeiHuRenEntity>

    //获取项目详情
    @GET("app/crmProjectDefendItem/queryById")
    fun getProjectDetails(@Tag tag: String?, @Query("id") id: String): Observable<Model<ProjectInfoData>>

    /**
     * Suspend twin of getProjectDetails. The non-null id becomes ?id= followed by the value on the
     * queryById path.
     */
    @GET("app/crmProjectDefendItem/queryById")
    suspend fun getProjectDetailNew(@Tag tag: String?, @Query("id") id: String): DataEntity<ProjectDetailEntity>

    //保存项目信息
    @FormUrlEncoded
    @POST("app/crmProjectDefendItem/save")
    fun saveProjectInfo(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<BaseModel>

    /**
     * Suspend twin of saveProjectInfo; every map entry becomes one URL-encoded form field. An
     * empty map is accepted at runtime and sends an empty form, because Retrofit only checks at
     * parse time that a field annotation is declared.
     */
    @FormUrlEncoded
    @POST("app/crmProjectDefendItem/save")
    suspend fun saveProjectInfoNew(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //获取CRM客户列表
    @FormUrlEncoded
    @POST("app/crmCustomerBasicInfo/findCustomerList")
    suspend fun getClientListAll(@Tag tag: String?, @FieldMap map: Map<String, String>): DataListCountEntity<ClientAllEntity>

    /**
     * This non-suspend client list uses GET on app/crmCustomerBasicInfo/list with the map in the
     * query string. Both suspend client-list methods instead post form fields to findCustomerList.
     */
    @GET("app/crmCustomerBasicInfo/list")
    fun getClientList(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<Model<ClientInfoListModel>>

    /**
     * Posts the same form-field shape to the same findCustomerList path as getClientListAll. Only
     * the reply element type differs: ClientListEntity here, ClientAllEntity there. Picking one of
     * the two decides which class the caller receives.
     */
    @FormUrlEncoded
    @POST("app/crmCustomerBasicInfo/findCustomerList")
    suspend fun getClientListNew(@Tag tag: String?, @FieldMap map: Map<String, String>): DataListCountEntity<ClientListEntity>


    //获取已签约客户
    @GET("app/crmCustomerBasicInfo/listForDefend")
    fun getClientListByProject(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<Model<ClientInfoListModel>>

    //获取已签约客户
    @GET("app/crmCustomerBasicInfo/listForDefend")
    suspend fun getClientListByProjectNew(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): DataListCountEntity<ClientListEntity>

    //获取CRM客户详情
    @GET("app/crmCustomerBasicInfo/queryById")
    fun getClientDetails(@Tag tag: String?, @Query("id") id: String): Observable<ClientInfoDetailsModel>

    /**
     * Suspend twin of getClientDetails. The Observable twin returns ClientInfoDetailsModel with no
     * Model wrapper, while this one expects the detail inside DataEntity.
     */
    @GET("app/crmCustomerBasicInfo/queryById")
    suspend fun getClientDetailNew(@Tag tag: String?, @Query("id") id: String): DataEntity<ClientDetailEntity>

    /**
     * Suspend twin of getProject on the same Projectlist path and id query key. It replies with a
     * DataListEntity of ClientProjectEntity instead of a ListModel of ClientProjectModel.
     */
    @GET("app/crmPlanActionItem/Projectlist")
    suspend fun getClientProjectNew(@Tag tag: String?, @Query("id") id: String): DataListEntity<ClientProjectEntity>

    //保存客户信息
    @POST("app/crmCustomerBasicInfo/save")
    fun saveClient(@Tag tag: String?, @Body clientInfo: ClientInfoModel): Observable<BaseModel>

    /**
     * Sends a ClientDetailEntity as the body, the same class getClientDetailNew returns, so a
     * fetched detail can be changed and posted back here. The Observable twin saveClient sends a
     * ClientInfoModel instead.
     */
    @POST("app/crmCustomerBasicInfo/save")
    suspend fun saveClientNew(@Tag tag: String?, @Body clientEntity: ClientDetailEntity): BaseEntity

    //绑定联系人
    @FormUrlEncoded
    @POST("app/crmCustomerBasicInfo/addContactPerson")
    suspend fun saveClientContacts(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //设置常用客户
    @FormUrlEncoded
    @POST("app/crmCustomerBasicInfo/setCustomerIsAlways")
    suspend fun setChangYongClient(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //获取回访列表
    @FormUrlEncoded
    @POST("app/crmPlanActionItem/getList")
    suspend fun getCallOnDetailsHuiZong(@Tag tag: String?, @FieldMap map: Map<String, String>): DataListCountEntity<CallOnDetailEntity>

    //获取客户项目列表
    @GET("app/crmPlanActionItem/Projectlist")
    fun getProject(@Tag tag: String?, @Query("id") id: String): Observable<ListModel<ClientProjectModel>>

    //获取CRM客户评论列表
    @GET("app/crmPlanActionItem/getDisscuss")
    fun getEvaluate(@Tag tag: String?, @Query("planId") id: String): Observable<ListModel<EvaluateModel>>

    /**
     * Suspend twin of getEvaluate; the parameter named id is sent as planId. The reply keeps the
     * mvp EvaluateModel element type inside the mvvm DataListEntity wrapper.
     */
    @GET("app/crmPlanActionItem/getDisscuss")
    suspend fun getEvaluateNew(@Tag tag: String?, @Query("planId") id: String): DataListEntity<EvaluateModel>

    //保存CRM客户评论
    @FormUrlEncoded
    @POST("app/crmPlanActionItem/saveDiscuss")
    fun saveEvaluate(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<BaseModel>

    /**
     * Suspend twin of saveEvaluate on saveDiscuss. Map entries become form fields, and the reply
     * is parsed as BaseEntity.
     */
    @FormUrlEncoded
    @POST("app/crmPlanActionItem/saveDiscuss")
    suspend fun saveEvaluateNew(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //获取公司列表
    @GET("notFilter/sysOutOrg/getList")
    fun getCompanyList(@Tag tag: String?): Observable<ListModel<CompanyModel>>

    //保存菜单排序
    @FormUrlEncoded
    @POST("app/imcMenu/saveMenu")
    suspend fun updMenuInfoSort(@Tag tag: String?, @Field("ids") ids: String): BaseEntity

    //获取通讯录列表
    @GET("other/friends/appUserFriends/list")
    fun getFriendsList(@Tag tag: String?): Observable<ListModel<ContactsModel>>

    //搜索用户
    @FormUrlEncoded
    @POST("other/friends/appUserFriends/searchUser")
    suspend fun searchFriendsList(@Tag tag: String?, @Field("name") name: String): DataListEntity<ContactsModel>

    //获取通讯录新的朋友列表
    @GET("other/friends/appUserFriends/msgList")
    suspend fun getNewFriendsList(@Tag tag: String?): DataListEntity<ContactsModel>

    //获取新的朋友数量
    @GET("other/friends/appUserFriends/msgListCount")
    fun getNewFriendsCount(@Tag tag: String?): Observable<Model<String>>

    //同意添加好友
    @FormUrlEncoded
    @POST("other/friends/appUserFriends/addFriends")
    suspend fun agreeFriend(
            @Tag tag: String?,
            @Field("friendId") friendId: String,
            @Field("userId") userId: String
    ): DataEntity<String>

    /**
     * Posts three fields, creatUserId, friendsUserId and msg, to addFriendMsg. Retrofit uses each
     * annotation string verbatim as the form key, so the first key goes out spelled exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("other/friends/appUserFriends/addFriendMsg")
    suspend fun addFriend(
            @Tag tag: String?,
            @Field("creatUserId") creatUserId: String,
            @Field("friendsUserId") friendsUserId: String,
            @Field("msg") msg: String
    ): DataEntity<String>

    /**
     * The circle, emoji and card deletions use DELETE, but this call uses GET with msgId in the
     * query string. Its reply is a DataEntity carrying a String.
     */
    @GET("other/friends/appUserFriends/delMsg")
    suspend fun deleteNewFriend(@Tag tag: String?, @Query("msgId") msgId: String): DataEntity<String>

    //获取工作台数量
    @GET("app/task/count")
    fun getBacklogCount(@Tag tag: String?): Observable<Model<MyWorkCountModel>>

    /**
     * Suspend twin of getBacklogCount on app/task/count, replying with MyWorkCountEntity in
     * DataEntity. The two unread-count calls that follow hard-code their filters in the path
     * string and take only the tag.
     */
    @GET("app/task/count")
    suspend fun getBacklogCountNew(@Tag tag: String?): DataEntity<MyWorkCountEntity>

    //获取通知公告未读数量
    @GET("app/notify/oaNotify/getCountByStatus?isSelf=true&readFlag=0")
    suspend fun getGongGaoNoReadCount(@Tag tag: String?): DataEntity<Int>

    //获取邮箱未读数量
    @GET("app/mailBox/getCountByStatus?readstatus=0")
    suspend fun getEmailNoReadCount(@Tag tag: String?): DataEntity<Int>

    //添加积分
    @FormUrlEncoded
    @POST("integral/sysIntegral/saveApp")
    fun addJiFen(@Tag tag: String?, @Field("code") code: String): Observable<Model<SaveJiFenModel>>

    /**
     * Suspend twin of addJiFen; code is the only form field. The reply is SaveJiFenEntity in
     * DataEntity rather than SaveJiFenModel in Model.
     */
    @FormUrlEncoded
    @POST("integral/sysIntegral/saveApp")
    suspend fun addJiFenNew(@Tag tag: String?, @Field("code") code: String): DataEntity<SaveJiFenEntity>

    //获取积分排名
    @FormUrlEncoded
    @POST("integral/sysIntegral/listIntegral")
    fun getJiFenPaiMingList(
            @Tag tag: String?,
            @FieldMap map: Map<String, String>
    ): Observable<JiFenPaiHangModel>

    //获取积分详情
    @GET("integral/sysIntegral/queryByUId")
    fun getJiFenDetails(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<PageModel<JiFenDetailsModel>>

    //获取积分规则
    @GET("hr/integral/sysIntegralRule/list")
    fun getJiFenGuiZe(@Tag tag: String?): Observable<PageModel<JiFenGuiZeModel>>

    //获取反馈详情
    @GET("app/feedback/queryById")
    fun getFeedBackDetails(@Tag tag: String?, @Query("id") id: String): Observable<Model<FeedBackInfoModel>>

    //获取反馈列表
    @POST("app/feedback/list")
    fun getFeedBackList(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>,
            @Body param: FeedBackListParam
    ): Observable<PageDataModel<FeedBackInfoModel>>

    //获取反馈类型
    @GET("app/classification/list")
    fun getFeedBackType(
            @Tag tag: String?,
            @Query("status") status: String
    ): Observable<ListModel<FeedBackTypeModel>>

    //获取反馈客服
    @GET("app/artificial/list")
    fun getCustomerService(
            @Tag tag: String?,
            @Query("status") status: String
    ): Observable<ListModel<CustomerServiceModel>>

    //创建反馈
    @POST("app/feedback/save")
    fun feedBack(@Tag tag: String?, @Body param: FeedBackSaveParam): Observable<BaseModel>

    //获取考试列表
    @GET("app/exam/examineeResult/myExamResultList")
    fun getKaoShiList(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<PageDataModel<KaoShiListModel>>

    //获取考试结果
    @GET("app/exam/examPaper/queryExamDetailById")
    fun getKaoShiResult(@Tag tag: String?, @Query("id") id: String): Observable<Model<KaoShiDetailModel>>

    //获取试题信息
    @GET("app/exam/examPaper/queryById")
    fun getKaoShiTiInfo(@Tag tag: String?, @Query("id") id: String): Observable<Model<KaoShiTiInfoModel>>

    //提交答题结果
    @POST("app/exam/examineeResult/save")
    fun submitDaTiResult(@Tag tag: String?, @Body param: DaTiResultParam): Observable<BaseModel>

    //获取日志
    @GET("app/worklog/worklogApp/queryByDates")
    fun getLogInfo(
            @Tag tag: String?,
            @Query("dates") dates: String,
            @Query("departmentids") departmentids: String,
            @Query("userId") userId: String
    ): Observable<ListModel<LogModel>>

    //获取日志可见部门
    @GET("app/worklog/worklogPerm/officeList")
    fun getLogShowDepartment(@Tag tag: String?): Observable<ListModel<LogDepartmentModel>>

    //获取昨日日志
    @GET("app/worklog/worklogApp/queryByWorkTime")
    fun getYesterdayLog(@Tag tag: String?, @Query("worklogTime") worklogTime: String): Observable<Model<LogYesterDayModel>>

    //保存日志
    @FormUrlEncoded
    @POST("app/worklog/worklogApp/save")
    fun saveLog(@Tag tag: String?, @FieldMap map: Map<String, String>): Observable<BaseModel>

    //获取回访详情
    @GET("app/crmPlanActionItem/queryById")
    fun getCallOnDetails(@Tag tag: String?, @Query("id") id: String): Observable<Model<CallOnInfoData>>

    /**
     * Suspend twin of getCallOnDetails. It returns CallOnDetailEntity, the same class that
     * saveCallOnBuLuNew sends as its body and getCallOnDetailsHuiZong returns as list elements.
     */
    @GET("app/crmPlanActionItem/queryById")
    suspend fun getCallOnDetailsNew(@Tag tag: String?, @Query("id") id: String): DataEntity<CallOnDetailEntity>

    //保存回访数据
    @POST("app/crmPlanActionItem/save")
    fun updateCallOnInfo(@Tag tag: String?, @Body data: CallOnInfoData): Observable<BaseModel>

    /**
     * One of four methods on app/crmPlanActionItem/save, each sending a different body:
     * updateCallOnInfo sends CallOnInfoData, saveCallOnInfo CallOnSaveParam, saveCallOnNew
     * CallOnSaveParamEntity and this one CallOnDetailEntity. The converter's output for each class
     * decides which fields the server receives. This variant reads a BaseEntity reply.
     */
    @POST("app/crmPlanActionItem/save")
    suspend fun saveCallOnBuLuNew(@Tag tag: String?, @Body callOnDetailEntity: CallOnDetailEntity): BaseEntity
    //获取回访列表
    @POST("app/crmPlanActionItem/list")
    fun getCallOnList(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>,
            @Body param: CallOnListParam
    ): Observable<Model<CallOnInfoListModel>>

    /**
     * Same list path as getCallOnList, but that method sends a query map plus a serialized body.
     * This one sends only URL-encoded form fields, so every filter has to travel in the single
     * map.
     */
    @FormUrlEncoded
    @POST("app/crmPlanActionItem/list")
    suspend fun getCallOnListNew(@Tag tag: String?, @FieldMap map: Map<String, String>): DataListCountEntity<CallOnListEntity>

    /**
     * Observable save on the shared crmPlanActionItem/save path. It sends a CallOnSaveParam body
     * and reads a bare BaseModel reply.
     */
    @POST("app/crmPlanActionItem/save")
    fun saveCallOnInfo(
            @Tag tag: String?,
            @Body callOnSaveParam: CallOnSaveParam
    ): Observable<BaseModel>

    /**
     * Suspend save with a CallOnSaveParamEntity body. Unlike saveCallOnBuLuNew on the same path,
     * it expects DataEntity<String>, so the reply's string payload reaches the caller.
     */
    @POST("app/crmPlanActionItem/save")
    suspend fun saveCallOnNew(@Tag tag: String?, @Body callOnSaveParam: CallOnSaveParamEntity): DataEntity<String>

    //上传多张图片
    @Multipart
    @POST("app/sys/file/webupload/uploads")
    suspend fun uploadingPics(@Tag tag: String?, @Part partList: List<MultipartBody.Part>): BaseEntity

    /**
     * Observable twin of uploadingPics on the plural uploads path. Each MultipartBody.Part in the
     * list is added unchanged, because the annotation carries no part name. Names, file names and
     * content types must already be set when the parts are built.
     */
    @Multipart
    @POST("app/sys/file/webupload/uploads")
    fun uploadPics(
            @Tag tag: String?,
            @Part partList: List<MultipartBody.Part>
    ): Observable<UploadPicModel>

    /**
     * Targets the singular upload path yet accepts a list of parts like uploadPics, and shares its
     * UploadPicModel reply. Nothing in the signature limits the list to one element.
     */
    @Multipart
    @POST("app/sys/file/webupload/upload")
    fun uploadPic(
            @Tag tag: String?,
            @Part partList: List<MultipartBody.Part>
    ): Observable<UploadPicModel>

    //上传单张头像
    @Multipart
    @POST("app/sys/user/imageUpload")
    fun uploadingHeadPic(@Tag tag: String?, @Part file: MultipartBody.Part): Observable<Model<String>>

    //获取会议列表
    @GET("app/hr/conference/MyMeetingList")
    fun getMeetingList(@Tag tag: String?, @QueryMap map: Map<String, String>): Observable<PageModel<MeetingListModel>>

    /**
     * Suspend twin of getMeetingList. Map entries go into the MyMeetingList query string, and the
     * reply is read as a PageListCountEntity of MeetingListEntity.
     */
    @GET("app/hr/conference/MyMeetingList")
    suspend fun getMeetingListNew(@Tag tag: String?, @QueryMap map: Map<String, String>): PageListCountEntity<MeetingListEntity>

    //获取会议详情
    @GET("app/hr/conference/findById")
    fun getMeetingDetail(@Tag tag: String?, @Query("id") id: String): Observable<Model<MeetingDetailModel>>

    /**
     * Suspend twin of getMeetingDetail. It keeps the mvp MeetingDetailModel class but wraps it in
     * DataEntity rather than Model.
     */
    @GET("app/hr/conference/findById")
    suspend fun getMeetingDetailNew(@Tag tag: String?, @Query("id") id: String): DataEntity<MeetingDetailModel>

    //获取会议审批
    @GET("app/hr/conference/Approve")
    fun meetingShenPi(@Tag tag: String?, @QueryMap map: Map<String, String>): Observable<BaseModel>

    /**
     * Suspend twin of meetingShenPi. Because it uses GET, every map entry is placed in the URL
     * query rather than in a body, and the reply is parsed as BaseEntity.
     */
    @GET("app/hr/conference/Approve")
    suspend fun meetingShenPiNew(@Tag tag: String?, @QueryMap map: Map<String, String>): BaseEntity

    //会议签到
    @FormUrlEncoded
    @POST("app/hr/meetingSign/sign")
    fun meetingSignIn(@Tag tag: String?, @Field("meeting.id") id: String): Observable<BaseModel>

    /**
     * Same sign path as meetingSignIn, but the single meeting.id field is replaced by a field map.
     * The caller therefore supplies every form key itself.
     */
    @FormUrlEncoded
    @POST("app/hr/meetingSign/sign")
    suspend fun meetingSignInNew(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //扫码签到
    @FormUrlEncoded
    @POST("app/hr/meetingSign/signQR")
    suspend fun meetingSignInNew2(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    /**
     * A second declaration for signQR beside meetingSignInNew2. Here the two fields meeting.id and
     * signKey are fixed in the signature and the reply is DataEntity<String>. meetingSignInNew2
     * instead takes a free map and reads BaseEntity.
     */
    @FormUrlEncoded
    @POST("app/hr/meetingSign/signQR")
    suspend fun meetingSign(
            @Tag tag: String?,
            @Field("meeting.id") id: String,
            @Field("signKey") signKey: String
    ): DataEntity<String>

    //会议阅读
    @FormUrlEncoded
    @POST("app/hr/conference/updateSummaryReaderStatus")
    fun meetingReader(@Tag tag: String?, @Field("id") id: String): Observable<BaseModel>

    /**
     * Suspend twin of meetingReader; id is the only form field posted to
     * updateSummaryReaderStatus.
     */
    @FormUrlEncoded
    @POST("app/hr/conference/updateSummaryReaderStatus")
    suspend fun meetingReaderNew(@Tag tag: String?, @Field("id") id: String): BaseEntity

    //申请会议
    @FormUrlEncoded
    @POST("app/hr/conference/save")
    suspend fun applyMeet(
            @Tag tag: String?,
            @Field("title") title: String,
            @Field("startTime") startTime: String,
            @Field("endTime") endTime: String,
            @Field("meetingRoom.id") meetingRoomId: String,
            @Field("signType") signType: String,
            @Field("sumaryUser.id") sumaryUserId: String,
            @Field("host.id") hostId: String,
            @Field("discipline.id") disciplineId: String,
            @Field("personnel") personnel: String,
            @Field("copyNames") copyNames: String,
            @Field("content") content: String,
            @Field("sendMethod") imc: String,
            @Field("isSend") isSend: String
    ): DataEntity<String>

    //会务规定
    @GET("hr/meetingDiscipline/list")
    suspend fun meetingDiscipline(@Tag tag: String?): PageListCountEntity<Map<String, Any>>

    //获取剩余会议室
    @GET("app/hr/conference/findResidueRoom")
    suspend fun selectRoom(
            @Tag tag: String?,
            @Query("startTime") startTime: String,
            @Query("endTime") endTime: String
    ): ResidueRoomList

    //获取人员树结构
    @GET("app/sys/user/treeData")
    suspend fun getPeopleDepartment(@Tag tag: String?): PeopleEntry

    //获取个人分组
    @GET("sys/personalGroup/list?pageSize=-1")
    suspend fun getPeopleGroup(@Tag tag: String?): PeopleGroupEntry

    //获取人员好友
    @GET("other/friends/appUserFriends/list")
    suspend fun getPeopleFriends(@Tag tag: String?): DataListEntity<ContactsModel>

    //获取签到地址list
    @GET("app/hrSignAddress/list")
    suspend fun getHrSignAddressList(
            @Tag tag: String?,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("address") address: String
    ): PageListCountEntity<KaoQinAddressModel>

    //获取签到人员地址权限
    @GET("app/hrSignAddress/addressSet")
    suspend fun getHrSignAddressTimes(@Tag tag: String?): DataListEntity<HrSignSet>

    //更改签到地址信息
    @POST("app/hrSignAddress/save")
    suspend fun updHrSignAddressInfo(
            @Tag tag: String?,
            @Query("id") id: String,
            @Query("address") address: String,
            @Query("longitude") longitude: String,
            @Query("latitude") latitude: String,
            @Query("addressRange") addressRange: String,
            @Query("hrSignSet.id") hrSignSetId: String,
            @Query("fullAddress") fullAddress: String,
            @Query("isEnable") isEnable: String,
            @Query("type") type: String,
            @Query("roleType") roleType: String
    ): BaseEntity

    //朋友圈列表
    @GET("app/friends/circle/list")
    suspend fun getQXCircleList(@Tag tag: String?, @QueryMap map: Map<String, String>): PageListCountEntity<CircleListBean>

    //个人朋友圈
    @GET("app/friends/circle/getMessageByUser")
    suspend fun getQXCircleListByUser(@Tag tag: String?, @QueryMap map: Map<String, String>): PageListCountEntity<CircleListBean>

    //个人朋友圈
    @GET("app/friends/circle/getMessage")
    fun getQXCircleListByUserPhotoMVP(
            @Tag tag: String?,
            @Query("userId") userId: String
    ): Observable<ListModel<CircleListBean>>

    //根据id获取圈子内容
    @GET("app/friends/circle/getMessageByCircle")
    suspend fun getQXCircleById(@Tag tag: String?, @Query("id") id: String): DataEntity<CircleListBean>

    //删除朋友圈
    @DELETE("app/friends/circle/delete")
    suspend fun delQXCircle(@Tag tag: String?, @Query("id") id: String): BaseEntity

    //保存朋友圈
    @FormUrlEncoded
    @POST("app/friends/circle/save")
    suspend fun saveQXCircle(
            @Tag tag: String?,
            @Field("applyId") applyId: String,
            @Field("applyUser") applyuser: String,
            @Field("sendContent") sendContent: String,
            @Field("photos") photos: String,
            @Field("position") position: String,
            @Field("video") video: String,//视频链接
            @Field("videoImage") videoImage: String,//视频首帧图链接
            @Field("remindIds") remindIds: String,//提醒人员id
            @Field("isPublic") isPublic: String//是否公开
    ): BaseEntity

    /**
     * Map entries go into the getAllMessageByUserId query string, and each page is read as a
     * PageListCountEntity of MsgBean. The unread count for the same messages comes from
     * getQxCircleMsgCount.
     */
    @GET("app/friends/circle/getAllMessageByUserId")
    suspend fun getQxCircleMsgByUserId(@Tag tag: String?, @QueryMap map: Map<String, String>): PageListCountEntity<MsgBean>

    //保存朋友圈评论
    @FormUrlEncoded
    @POST("app/friends/comment/save")
    suspend fun addQXCircleComment(
            @Tag tag: String?,
            @Field("circleId") circleId: String,
            @Field("applyId") applyId: String,
            @Field("applyUser") applyUser: String,
            @Field("content") content: String
    ): BaseEntity

    //保存点赞
    @FormUrlEncoded
    @POST("app/friends/like/save")
    suspend fun addQXCircleLike(
            @Tag tag: String?,
            @Field("circleId") circleId: String,
            @Field("applyId") applyId: String,
            @Field("applyUser") applyUser: String
    ): BaseEntity

    //保存评论回复
    @FormUrlEncoded
    @POST("app/friends/feedback/save")
    suspend fun addQXCircleReply(
            @Tag tag: String?,
            @Field("commentId") commentId: String,
            @Field("commentUserId") commentUserId: String,
            @Field("commentUser") commentUser: String,
            @Field("applyUserId") applyUserId: String,
            @Field("applyUser") applyUser: String,
            @Field("content") content: String
    ): BaseEntity

    //取消点赞
    @DELETE("app/friends/like/delete")
    suspend fun delQXCircleLike(@Tag tag: String?, @Query("id") id: String, @Query("applyId") applyId: String): BaseEntity

    //取消评论
    @DELETE("app/friends/comment/delete")
    suspend fun delQXCircleComment(@Tag tag: String?, @Query("id") id: String, @Query("applyId") applyId: String): BaseEntity

    //取消回复
    @DELETE("app/friends/feedback/delete")
    suspend fun delQXCircleReply(@Tag tag: String?, @Query("id") id: String): BaseEntity

    //取消评论
    @DELETE("app/friends/comment/deleteById")
    suspend fun delQXCircleCommentById(@Tag tag: String?, @Query("id") id: String): BaseEntity

    //取消回复
    @DELETE("app/friends/feedback/deleteById")
    suspend fun delQXCircleReplyById(@Tag tag: String?, @Query("id") id: String): BaseEntity

    //获取消息列表未读数量
    @GET("app/friends/circle/getCountMessage")
    suspend fun getQxCircleMsgCount(@Tag tag: String?, @Query("userId") userId: String): DataEntity<MessageCountBean>

    //获取消息列表未读数量
    @GET("app/friends/circle/getCountMessage")
    fun getQxCircleMsgCountMVP(
            @Tag tag: String?,
            @Query("userId") userId: String
    ): Observable<Model<MessageCountBean>>

    //更新消息列表未读状态
    @GET("app/friends/circle/changeStatus")
    suspend fun updQxCircleMsgStatus(@Tag tag: String?, @Query("userId") userId: String): BaseEntity

    //用户角色权限
    @POST("app/friends/circle/getRoleByUserId")
    suspend fun getCircleRoleByUserId(@Tag tag: String?): DataListEntity<Map<String, String>>

    //单文件上传
    @Multipart
    @POST("app/friends/circle/upload")
    suspend fun uploadCircleSignleFile(
            @Tag tag: String?,
            @Part part: List<MultipartBody.Part>
    ): BaseEntity

    //多文件上传
    @Multipart
    @POST("app/friends/circle/uploads")
    suspend fun uploadCircleMutipleFile(
            @Tag tag: String?,
            @Part parts: List<MultipartBody.Part>
    ): BaseEntity

    //删除bucket文件
    @FormUrlEncoded
    @POST("app/friends/circle/deleteByUrl")
    suspend fun delCircleFileByUrl(@Tag tag: String?, @Field("url") url: String): BaseEntity

    //保存背景地址
    @GET("app/friends/circle/saveAndUpdateBackground")
    suspend fun saveCircleUserBg(
            @Tag tag: String?,
            @Query("id") id: String,
            @Query("backgroundImage") backgroundImage: String
    ): BaseEntity

    //自定义表情列表
    @GET("app/memes/imMemes/myList")
    suspend fun getIMCustomEmojiList(@Tag tag: String?): EmojiListEntity<CusEmojiEntity>

    //其他表情列表
    @GET("app/memes/imEmoticonLibrary/listDetails")
    suspend fun getIMOtherEmojiList(@Tag tag: String?): DataListEntity<OtherEmojiEntity>

    //上传自定义表情
    @Multipart
    @POST("app/memes/imMemes/upload")
    suspend fun uploadCustomEmoji(
            @Tag tag: String?,
            @Part part: MultipartBody.Part
    ): BaseEntity

    /**
     * The Kotlin parameter is called id but is posted under the form key memesUrl. Callers
     * therefore pass a URL through a parameter named id.
     */
    @FormUrlEncoded
    @POST("app/memes/imMemes/addMy")
    suspend fun addIMCustomEmojiByUrl(@Tag tag: String?, @Field("memesUrl") id: String): BaseEntity

    /**
     * This DELETE carries no body. The parameter id is sent as the ids query value,
     * percent-encoded by Retrofit, giving ?ids= followed by the value.
     */
    @DELETE("app/memes/imMemes/delete")
    suspend fun delCustomEmoji(@Tag tag: String?, @Query("ids") id: String): BaseEntity

    /**
     * A POST without body parameters, so it sends an empty body to app/sysInvoice/list. Its reply
     * class InvoiceListModel is used directly, without a generic Model or ListModel wrapper.
     */
    @POST("app/sysInvoice/list")
    fun getInvoiceList(@Tag tag: String?): Observable<InvoiceListModel>

    /**
     * Every attendance statistics call from here through getKaoQinStatePersonList is a GET driven
     * by a caller-built query map. Map keys and values become the URL query as given, apart from
     * percent-encoding. This one reads a ListModel of KQTJChuQinListModel from viewDataForPerson.
     */
    @GET("app/hrSignAttend/viewDataForPerson")
    fun getChuQinDetailsByMonth(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<ListModel<KQTJChuQinListModel>>

    /**
     * Same query-map style against viewCountForPerson. The reply is a single KQTJChuQinModel
     * inside Model rather than a list.
     */
    @GET("app/hrSignAttend/viewCountForPerson")
    fun getPersonalChuQinTongJiByMonth(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<Model<KQTJChuQinModel>>

    /**
     * Reads signSummaryListByMonth into a Model of KQTJHuiZongByMonthModel. Despite "List" in the
     * path, the reply is parsed as one wrapped object, not as a ListModel.
     */
    @GET("app/hrSignAttend/signSummaryListByMonth")
    fun getTongJiHuiZongByMonth(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<Model<KQTJHuiZongByMonthModel>>

    /**
     * Reads empSignUserCounts into a Model of KQTJHuiZongByPersonalMonthModel, a single wrapped
     * object requested with the same kind of query map.
     */
    @GET("app/hrSignAttend/empSignUserCounts")
    fun getPersonalTongJiHuiZongByMonth(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<Model<KQTJHuiZongByPersonalMonthModel>>

    /**
     * First of four calls that parse their reply as a ListModel of KQTJStatePersonModel, here from
     * signSummaryListByState. A change to that class also affects signUserByState, empSignUserList
     * and signDiurnalStatisticsList.
     */
    @GET("app/hrSignAttend/signSummaryListByState")
    fun getKaoQinStatePersonListByMonth(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<ListModel<KQTJStatePersonModel>>

    /**
     * Shares the KQTJStatePersonModel list reply with its neighbours, fetched from signUserByState
     * using the caller's query map.
     */
    @GET("app/hrSignAttend/signUserByState")
    fun getKaoQinStatePersonDetailListByMonth(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<ListModel<KQTJStatePersonModel>>

    /**
     * Same reply type again, from empSignUserList. Only the path and the keys the caller puts in
     * the map distinguish it from the two calls above.
     */
    @GET("app/hrSignAttend/empSignUserList")
    fun getPersonalTongJiHuiZongDetailByMonth(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<ListModel<KQTJStatePersonModel>>

    /**
     * Reads signDiurnalStatisticsCounts into a single KQTJHuiZongModel inside Model. The matching
     * list call below reads signDiurnalStatisticsList.
     */
    @GET("app/hrSignAttend/signDiurnalStatisticsCounts")
    fun getTongJiHuiZong(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<Model<KQTJHuiZongModel>>

    /**
     * Last of the four KQTJStatePersonModel list calls, on signDiurnalStatisticsList, again with
     * the caller's query map.
     */
    @GET("app/hrSignAttend/signDiurnalStatisticsList")
    fun getKaoQinStatePersonList(
            @Tag tag: String?,
            @QueryMap map: Map<String, String>
    ): Observable<ListModel<KQTJStatePersonModel>>

    /**
     * Takes only the tag, so the request to empSignPremission carries no client-side parameter.
     * The reply is read as a ListModel of Department.
     */
    @GET("app/hrSignAttend/empSignPremission")
    fun getDepartmentList(
            @Tag tag: String?
    ): Observable<ListModel<Department>>

    /**
     * The password travels as a URL-encoded form field in the POST body rather than in the URL.
     * The outcome is read from a BaseEntity reply.
     */
    @FormUrlEncoded
    @POST("app/sys/checkPassword")
    suspend fun checkPassword(@Tag tag: String?, @Field("password") password: String): BaseEntity

    /**
     * Reads the card list as a DataListEntity of CardBagListEntity. The get and delete calls that
     * follow take id or ids in the query, while the saves send a form map.
     */
    @GET("app/cardmanager/list")
    suspend fun getCardBagList(@Tag tag: String?): DataListEntity<CardBagListEntity>

    //保存银行卡
    @FormUrlEncoded
    @POST("app/cardmanager/bankCard/save")
    suspend fun saveBankCard(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //获取银行卡信息
    @GET("app/cardmanager/bankCard/queryById")
    suspend fun getBankCard(@Tag tag: String?, @Query("id") id: String): DataEntity<BankCardEntity>

    //删除银行卡信息
    @DELETE("app/cardmanager/bankCard/delete")
    suspend fun deleteBankCard(@Tag tag: String?, @Query("ids") ids: String): BaseEntity

    //保存驾驶证
    @FormUrlEncoded
    @POST("app/cardmanager/drivingLicence/save")
    suspend fun saveDrivingCard(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //获取驾驶证信息
    @GET("app/cardmanager/drivingLicence/queryById")
    suspend fun getDrivingCard(@Tag tag: String?, @Query("id") id: String): DataEntity<DrivingCardEntity>

    //删除驾驶证信息
    @DELETE("app/cardmanager/drivingLicence/delete")
    suspend fun deleteDrivingCard(@Tag tag: String?, @Query("ids") ids: String): BaseEntity

    //保存身份证
    @FormUrlEncoded
    @POST("app/cardmanager/idCard/save")
    suspend fun saveIdCard(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //获取身份证信息
    @GET("app/cardmanager/idCard/queryById")
    suspend fun getIdCard(@Tag tag: String?, @Query("id") id: String): DataEntity<IDCardEntity>

    //删除身份证信息
    @DELETE("app/cardmanager/idCard/delete")
    suspend fun deleteIdCard(@Tag tag: String?, @Query("ids") ids: String): BaseEntity

    //创建文件夹
    @FormUrlEncoded
    @POST("sys/file/createFolderApp")
    suspend fun createNetWorkDiskFolder(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    //获取文件列表
    @GET("sys/file/listFile")
    suspend fun getNetWorkDiskList(@Tag tag: String?): DataListEntity<NetWorkDiskEntity>

    /**
     * Posts the single form field source to removeFile. Unlike the card deletions, it uses POST
     * rather than DELETE.
     */
    @FormUrlEncoded
    @POST("sys/file/removeFile")
    suspend fun netWorkDiskFileDelete(@Tag tag: String?, @Field("source") source: String): BaseEntity

    /**
     * Move sends a free form map to moveFile, so every key the server reads comes from the
     * caller's map. The reply is parsed as BaseEntity.
     */
    @FormUrlEncoded
    @POST("sys/file/moveFile")
    suspend fun netWorkDiskFileMove(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    /**
     * Posts the caller's form map to renameApp and reads the reply back as BaseEntity. No key is
     * fixed in the signature.
     */
    @FormUrlEncoded
    @POST("sys/file/renameApp")
    suspend fun netWorkDiskFileReName(@Tag tag: String?, @FieldMap map: Map<String, String>): BaseEntity

    /**
     * Multipart upload to sys/file/uploadApp; the parts are passed through unchanged. Any non-file
     * values must themselves be built as MultipartBody.Part entries in the list, since there is no
     * separate field parameter.
     */
    @Multipart
    @POST("sys/file/uploadApp")
    suspend fun uploadFile(@Tag tag: String?, @Part partList: List<MultipartBody.Part>): BaseEntity

    //获取资产使用记录
    @GET("app/assets/officeAssetsDetails/listForOne")
    suspend fun getAssetsForUser(
            @Tag tag: String?,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("useFor.id") userId: String,
            @Query("assetsId.name") assetsName: String,
            @Query("status") status: String,
            @Query("type") type: String
    ): AssetsPageListCountEntity<AssetsUserRecordModel>

    //获取资产统计
    @GET("app/assets/officeAssetsDetails/assetClass")
    suspend fun getAssetsStatisticsTotal(@Tag tag: String?): DataEntity<AssetsStaticticsTotalModel>

    //获取资产统计详细
    @GET("app/assets/officeAssetsDetails/bigClass")
    suspend fun getAssetsStatisticsDtl(
            @Tag tag: String?,
            @Query("type") type: String,
            @Query("priceOrnum") priceOrnum: String,
            @Query("officeAssetsClassBigId") officeAssetsClassBigId: String
    ): DataEntity<AssetsStatisticsDtlModel>

    //获取资产列表
    @GET("app/assets/officeAssetsDetails/findList")
    suspend fun getAssetsListForDtl(
            @Tag tag: String?,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("assetsId.name") assetsName: String,
            @Query("status") status: String,
            @Query("type") type: String
    ): AssetsPageListCountEntity<AssetsUserRecordModel>

    //获取具体资产维护记录
    @GET("app/assets/officeAssetsDetails/maintainRecorList")
    suspend fun getAssetsMaintainRecords(
            @Tag tag: String?,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("officeAssetsDetailsId.id") officeAssetsDetailsId: String
    ): PageListCountEntity<AssetsUserRecordModel>

    //获取具体资产折旧记录
    @GET("app/assets/officeAssetsDetails/deprecitionRecordList")
    suspend fun getAssetsDepreciationRecords(
            @Tag tag: String?,
            @Query("pageNo") pageNo: Int,
            @Query("pageSize") pageSize: Int,
            @Query("officeAssetsDetailsId.id") officeAssetsDetailsId: String
    ): PageListCountEntity<AssetsUserRecordModel>

    //获取资产用户角色
    @GET("app/assets/officeAssetsDetails/findUserId")
    suspend fun getUserRoleForAssets(@Tag tag: String?, @Query("id") id: String): DataEntity<String>

    //根据编号获取资产信息
    @GET("app/assets/officeAssetsDetails/findByNo")
    suspend fun getAssetsManageInfo(@Tag tag: String?, @Query("no") no: String): DataListEntity<AssetsScanResultModel>

    //更新资产状态
    @POST("app/assets/officeAssetsDetails/save")
    suspend fun updAssetsManageInfo(
            @Tag tag: String?,
            @Body appOfficeAssetsDetails: AssetsScanResultModel?,
            @Query("statusType") statusType: String
    ): BaseEntity

    //获取资产流转记录
    @GET("app/assets/officeAssetsDetails/findCirculationByNo")
    suspend fun getAssetsRecords(@Tag tag: String?, @Query("no") no: String): DataListEntity<AssetsRecordModel>

    //删除bucket文件
    @FormUrlEncoded
    @POST("app/assets/officeAssetsDetails/deleteByUrl")
    suspend fun delAssetsFileByUrl(@Tag tag: String?, @Field("url") url: String): BaseEntity

    /**
     * Multipart upload for asset files; the list is sent as built. The reply is parsed as
     * BaseEntity, the same as the circle file uploads.
     */
    @Multipart
    @POST("app/assets/officeAssetsDetails/upload")
    suspend fun uploadAssetsFile(@Tag tag: String?,
                                 @Part part: List<MultipartBody.Part>): BaseEntity

    //添加资产属性
    @POST("app/assets/officeAssetsDetails/saves")
    suspend fun setAssetsAttrsInfo(@Tag tag: String?, @Body officeAssetsAttributeVauleList: List<AttrSaveInfo>): BaseEntity

    //获取资产属性
    @GET("app/assets/officeAssetsDetails/findVaule")
    suspend fun getAssetsAttrsList(
            @Tag tag: String?,
            @Query("officeAssetsClass") officeAssetsClass: String,
            @Query("officeAssetsDetails") officeAssetsDetails: String
    ): DataEntity<AttributeModel>
}
