/*
 * Declares, as a Retrofit interface, the remote calls the employee app makes. Every method is an
 * HTTP POST that sends a request bean as the body and returns an rx Observable of ApiResult
 * wrapping a matching result bean. Retrofit builds the implementation from the annotations, so the
 * interface holds no state: the caller passes the token and imei header values on every call
 * except the first three (login, sending a code, resetting the password by code), which send no
 * headers. Most paths are fixed and relative to the Retrofit base URL. Methods whose @POST has no
 * path take the full address as a @Url argument at call time.
 */
package com.wellaria.beauty4emp.network;

import com.wellaria.beauty4emp.network.bean.request.ActivityInfoByIdRequest;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoByVipIdRequest;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoListRequest;
import com.wellaria.beauty4emp.network.bean.request.AdvertListRequest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentOrderAmountReuqest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentPageRequest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentPutRequest;
import com.wellaria.beauty4emp.network.bean.request.BaseDataGetRequest;
import com.wellaria.beauty4emp.network.bean.request.BusinessCategoryAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.BusinessRoleAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardApplyRelaAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.CheckTokenRequest;
import com.wellaria.beauty4emp.network.bean.request.CodeAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CommentPageRequest;
import com.wellaria.beauty4emp.network.bean.request.CommentPostRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeAnalyseGetRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeCountGetRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeCountRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeImgListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeImgPostRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemRoleCountRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeLabelCountRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeMdseCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeePerformanceListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeePutRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRealDataGetRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRechargeCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRoleAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeUpdatePhoneRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeVipListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeVipRequest;
import com.wellaria.beauty4emp.network.bean.request.GetPayResultRequest;
import com.wellaria.beauty4emp.network.bean.request.IdentifyCodePostRequest;
import com.wellaria.beauty4emp.network.bean.request.ItemAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LabelInfoAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LabelKindAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LoginRequest;
import com.wellaria.beauty4emp.network.bean.request.MaterialAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.MdseAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderEvaluateCountRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderEvaluatePageRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderFreeListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPageRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPayPostRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPostRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderScheduleUpdateRequest;
import com.wellaria.beauty4emp.network.bean.request.PackageScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.PayWayAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.ResourceListRequest;
import com.wellaria.beauty4emp.network.bean.request.StoreInfoListRequest;
import com.wellaria.beauty4emp.network.bean.request.StoreInfoUseRequest;
import com.wellaria.beauty4emp.network.bean.request.UpdatePasswdByCodeRequest;
import com.wellaria.beauty4emp.network.bean.request.UpdatePasswdByPwdRequest;
import com.wellaria.beauty4emp.network.bean.request.VersionGetRequest;
import com.wellaria.beauty4emp.network.bean.request.VipAnalyseGetRequest;
import com.wellaria.beauty4emp.network.bean.request.VipDynamicPageRequest;
import com.wellaria.beauty4emp.network.bean.request.VipInfoGetByIdRequest;
import com.wellaria.beauty4emp.network.bean.request.VipInfoGetByNoRequest;
import com.wellaria.beauty4emp.network.bean.request.VipLabelReportListRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksDeleteRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksLabelListRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksListRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksPostRequest;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoListResult;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoResult;
import com.wellaria.beauty4emp.network.bean.result.AdvertListResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentOrderAmountResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentPageResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentPutResult;
import com.wellaria.beauty4emp.network.bean.result.BaseDataGetResult;
import com.wellaria.beauty4emp.network.bean.result.BusinessCategoryAllListResult;
import com.wellaria.beauty4emp.network.bean.result.BusinessRoleAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardApplyRelaAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.CodeAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CommentPageResult;
import com.wellaria.beauty4emp.network.bean.result.CommentPostResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeAnalyseGetResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeCountGetResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeCountResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeImgListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeImgPostResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemRoleCountResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeLabelCountResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeMdseCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeePerformanceListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeePutResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRealDataGetResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRechargeCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRoleAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeUpdatePhoneResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeVipListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeVipResult;
import com.wellaria.beauty4emp.network.bean.result.GetPayResultResult;
import com.wellaria.beauty4emp.network.bean.result.IdentifyCodePostResult;
import com.wellaria.beauty4emp.network.bean.result.ItemAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LabelInfoAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LabelKindAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LoginOrCheckTokenResult;
import com.wellaria.beauty4emp.network.bean.result.MaterialAllListResult;
import com.wellaria.beauty4emp.network.bean.result.MdseAllListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderEvaluateCountResult;
import com.wellaria.beauty4emp.network.bean.result.OrderEvaluatePageResult;
import com.wellaria.beauty4emp.network.bean.result.OrderFreeListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPageResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPayPostResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPostResult;
import com.wellaria.beauty4emp.network.bean.result.OrderScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderScheduleUpdateResult;
import com.wellaria.beauty4emp.network.bean.result.PackageScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.PayWayAllListResult;
import com.wellaria.beauty4emp.network.bean.result.ResourceListResult;
import com.wellaria.beauty4emp.network.bean.result.StoreInfoListResult;
import com.wellaria.beauty4emp.network.bean.result.StoreInfoUseResult;
import com.wellaria.beauty4emp.network.bean.result.UpdatePasswdByCodeResult;
import com.wellaria.beauty4emp.network.bean.result.UpdatePasswdByPwdResult;
import com.wellaria.beauty4emp.network.bean.result.VersionGetResult;
import com.wellaria.beauty4emp.network.bean.result.VipAnalyseGetResult;
import com.wellaria.beauty4emp.network.bean.result.VipDynamicPageResult;
import com.wellaria.beauty4emp.network.bean.result.VipInfoGetResult;
import com.wellaria.beauty4emp.network.bean.result.VipLabelReportListResult;
import com.wellaria.beauty4emp.network.bean.result.WorksDeleteResult;
import com.wellaria.beauty4emp.network.bean.result.WorksLabelListResult;
import com.wellaria.beauty4emp.network.bean.result.WorksListResult;
import com.wellaria.beauty4emp.network.bean.result.WorksPostResult;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * 登陆(不需要token)
     */
    @POST("employee/login")
    Observable<ApiResult<LoginOrCheckTokenResult>> login(@Body LoginRequest requestParam);

    /**
     * 发送验证码(不需要token)
     */
    @POST("identifyCode/post")
    Observable<ApiResult<IdentifyCodePostResult>> identifyCodePost(@Body IdentifyCodePostRequest requestParam);

    /**
     * 修改员工密码--使用验证码(不需要token)
     */
    @POST("employee/updatePasswdByCode")
    Observable<ApiResult<UpdatePasswdByCodeResult>> updatePasswdByCode(@Body UpdatePasswdByCodeRequest requestParam);

    /**
     * 检测token
     */
    @POST("system/checkToken")
    Observable<ApiResult<LoginOrCheckTokenResult>> checkToken(@Header("token") String token, @Header("imei") String imei, @Body CheckTokenRequest requestParam);

    /**
     * 版本检测
     */
    @POST("version/get")
    Observable<ApiResult<VersionGetResult>> versionGet(@Header("token") String token, @Header("imei") String imei, @Body VersionGetRequest requestParam);

    /**
     * 更新手机号
     */
    @POST("employee/updatePhone")
    Observable<ApiResult<EmployeeUpdatePhoneResult>> employeeUpdatePhone(@Header("token") String token, @Header("imei") String imei, @Body EmployeeUpdatePhoneRequest requestParam);

    /**
     * 修改员工信息
     */
    @POST("employee/put")
    Observable<ApiResult<EmployeePutResult>> employeePut(@Header("token") String token, @Header("imei") String imei, @Body EmployeePutRequest requestParam);

    /**
     * 员工作品上传
     */
    @POST("works/post")
    Observable<ApiResult<WorksPostResult>> worksPost(@Header("token") String token, @Header("imei") String imei, @Body WorksPostRequest requestParam);

    /**
     * 删除员工作品
     */
    @POST
    Observable<ApiResult<WorksDeleteResult>> worksDelete(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body WorksDeleteRequest requestParam);

    /**
     * 修改员工密码--使用旧密码
     */
    @POST("employee/updatePasswdByPwd")
    Observable<ApiResult<UpdatePasswdByPwdResult>> updatePasswdByPwd(@Header("token") String token, @Header("imei") String imei, @Body UpdatePasswdByPwdRequest requestParam);

    /**
     * 获取员工个人图片列表
     */
    @POST("employeeImg/list")
    Observable<ApiResult<EmployeeImgListResult>> employeeImgList(@Header("token") String token, @Header("imei") String imei, @Body EmployeeImgListRequest requestParam);

    /**
     * 获取基础数据
     */
    @POST("baseData/get")
    Observable<ApiResult<BaseDataGetResult>> baseDataGet(@Header("token") String token, @Header("imei") String imei, @Body BaseDataGetRequest requestParam);

    /**
     * 广告列表
     */
    @POST("advert/list")
    Observable<ApiResult<AdvertListResult>> advertsList(@Header("token") String token, @Header("imei") String imei, @Body AdvertListRequest requestParam);

    /**
     * 业务分类
     */
    @POST("businessCategory/allList")
    Observable<ApiResult<BusinessCategoryAllListResult>> businessCategoryAllList(@Header("token") String token, @Header("imei") String imei, @Body BusinessCategoryAllListRequest requestParam);

    /**
     * 业务角色字典
     */
    @POST("businessRole/allList")
    Observable<ApiResult<BusinessRoleAllListResult>> businessRoleAllList(@Header("token") String token, @Header("imei") String imei, @Body BusinessRoleAllListRequest requestParam);

    /**
     * 项目字典
     */
    @POST("item/allList")
    Observable<ApiResult<ItemAllListResult>> itemAllList(@Header("token") String token, @Header("imei") String imei, @Body ItemAllListRequest requestParam);

    /**
     * 卡项字典
     */
    @POST("card/allList")
    Observable<ApiResult<CardAllListResult>> cardAllList(@Header("token") String token, @Header("imei") String imei, @Body CardAllListRequest requestParam);

    /**
     * 耗材字典
     */
    @POST("material/allList")
    Observable<ApiResult<MaterialAllListResult>> materialAllList(@Header("token") String token, @Header("imei") String imei, @Body MaterialAllListRequest requestParam);

    /**
     * 商品字典
     */
    @POST("mdse/allList")
    Observable<ApiResult<MdseAllListResult>> mdseAllList(@Header("token") String token, @Header("imei") String imei, @Body MdseAllListRequest requestParam);

    /**
     * 代码字典
     */
    @POST("code/allList")
    Observable<ApiResult<CodeAllListResult>> codeAllList(@Header("token") String token, @Header("imei") String imei, @Body CodeAllListRequest requestParam);

    /**
     * 开卡优惠关联
     */
    @POST("cardApplyRela/allList")
    Observable<ApiResult<CardApplyRelaAllListResult>> cardApplyRelaAllList(@Header("token") String token, @Header("imei") String imei, @Body CardApplyRelaAllListRequest requestParam);

    /**
     * 员工角色字典
     */
    @POST("employeeRole/allList")
    Observable<ApiResult<EmployeeRoleAllListResult>> employeeRoleAllList(@Header("token") String token, @Header("imei") String imei, @Body EmployeeRoleAllListRequest requestParam);

    /**
     * 支付方式字典
     */
    @POST("payWay/allList")
    Observable<ApiResult<PayWayAllListResult>> payWayAllList(@Header("token") String token, @Header("imei") String imei, @Body PayWayAllListRequest requestParam);

    /**
     * 标签字典
     */
    @POST("labelInfo/allList")
    Observable<ApiResult<LabelInfoAllListResult>> labelInfoAllList(@Header("token") String token, @Header("imei") String imei, @Body LabelInfoAllListRequest requestParam);

    /**
     * 标签大类字典
     */
    @POST("labelKind/allList")
    Observable<ApiResult<LabelKindAllListResult>> labelKindAllList(@Header("token") String token, @Header("imei") String imei, @Body LabelKindAllListRequest requestParam);

    /**
     * 登录员工所属门店所有员工
     */
    @POST("employee/allList")
    Observable<ApiResult<EmployeeAllListResult>> employeeAllList(@Header("token") String token, @Header("imei") String imei, @Body EmployeeAllListRequest requestParam);

    /**
     * 会员信息-通过会员卡号
     */
    @POST("vipInfo/get")
    Observable<ApiResult<VipInfoGetResult>> vipInfoByNo(@Header("token") String token, @Header("imei") String imei, @Body VipInfoGetByNoRequest requestParam);

    /**
     * 会员信息-通过会员id
     */
    @POST
    Observable<ApiResult<VipInfoGetResult>> vipInfoById(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body VipInfoGetByIdRequest requestParam);

    /**
     * 取得会员的项目课程列表
     */
    @POST
    Observable<ApiResult<OrderFreeListResult>> orderFreeList(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body OrderFreeListRequest requestParam);

    /**
     * 订单评价分页
     */
    @POST("orderEvaluate/page")
    Observable<ApiResult<OrderEvaluatePageResult>> orderEvaluatePage(@Header("token") String token, @Header("imei") String imei, @Body OrderEvaluatePageRequest requestParam);

    /**
     * 套餐排期列表
     */
    @POST("packageSchedule/list")
    Observable<ApiResult<PackageScheduleListResult>> packageScheduleList(@Header("token") String token, @Header("imei") String imei, @Body PackageScheduleListRequest requestParam);

    /**
     * 评论分页
     */
    @POST("comment/page")
    Observable<ApiResult<CommentPageResult>> commentPage(@Header("token") String token, @Header("imei") String imei, @Body CommentPageRequest requestParam);

    /**
     * 发表评论
     */
    @POST("comment/post")
    Observable<ApiResult<CommentPostResult>> commentPost(@Header("token") String token, @Header("imei") String imei, @Body CommentPostRequest requestParam);

    /**
     * 创建订单
     */
    @POST("order/post")
    Observable<ApiResult<OrderPostResult>> orderPost(@Header("token") String token, @Header("imei") String imei, @Body OrderPostRequest requestParam);

    /**
     * 取得订单排班列表
     */
    @POST
    Observable<ApiResult<OrderScheduleListResult>> orderScheduleList(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body OrderScheduleListRequest requestParam);

    /**
     * 提交排班
     */
    @POST("orderSchedule/update")
    Observable<ApiResult<OrderScheduleUpdateResult>> orderScheduleUpdate(@Header("token") String token, @Header("imei") String imei, @Body OrderScheduleUpdateRequest requestParam);

    /**
     * 订单支付
     */
    @POST("order/commitOrderPay")
    Observable<ApiResult<OrderPayPostResult>> orderPayPost(@Header("token") String token, @Header("imei") String imei, @Body OrderPayPostRequest requestParam);

    /**
     * 订单列表
     */
    @POST("order/page")
    Observable<ApiResult<OrderPageResult>> orderPage(@Header("token") String token, @Header("imei") String imei, @Body OrderPageRequest requestParam);

    /**
     * 获取支付结果
     */
    @POST
    Observable<ApiResult<GetPayResultResult>> getPayResult(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body GetPayResultRequest requestParam);

    /**
     * 预约列表
     */
    @POST("appointment/pageWithVip")
    Observable<ApiResult<AppointmentPageResult>> appointmentPage(@Header("token") String token, @Header("imei") String imei, @Body AppointmentPageRequest requestParam);

    /**
     * 修改预约
     */
    @POST("appointment/put")
    Observable<ApiResult<AppointmentPutResult>> appointmentPut(@Header("token") String token, @Header("imei") String imei, @Body AppointmentPutRequest requestParam);

    /**
     * 会员动态
     */
    @POST("vipDynamic/page")
    Observable<ApiResult<VipDynamicPageResult>> vipDynamicPage(@Header("token") String token, @Header("imei") String imei, @Body VipDynamicPageRequest requestParam);

    @POST
    Observable<ApiResult<AppointmentOrderAmountResult>> appointmentOrderAmount(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body AppointmentOrderAmountReuqest requestParam);

    /**
     * activityInfoByVipId shares its result type, ActivityInfoResult, with activityInfoById below;
     * only the request bean and the caller-built url differ. A change to ActivityInfoResult
     * therefore alters how both responses are parsed, and the two methods cannot be given
     * different result fields without splitting the type.
     */
    @POST
        Observable<ApiResult<ActivityInfoResult>> activityInfoByVipId(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body ActivityInfoByVipIdRequest requestParam);

    /**
     * activityInfoById, like the call above, takes its endpoint from the url argument rather than
     * the annotation. The body is an ActivityInfoByIdRequest serialized by the Retrofit converter,
     * and the response is parsed into the same ActivityInfoResult used by the vip-id lookup.
     */
    @POST
    Observable<ApiResult<ActivityInfoResult>> activityInfoById(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body ActivityInfoByIdRequest requestParam);

    /**
     * activityInfoList parses into ActivityInfoListResult, not the single-activity
     * ActivityInfoResult of the two lookups above. Its address also comes from the url argument,
     * so the caller decides which server path answers it.
     */
    @POST
    Observable<ApiResult<ActivityInfoListResult>> activityInfoList(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body ActivityInfoListRequest requestParam);

    @POST("resource/list")
    Observable<ApiResult<ResourceListResult>> resourceList(@Header("token") String token, @Header("imei") String imei, @Body ResourceListRequest requestParam);

    /**
     * worksLabelList is a separate endpoint from works/list below, with its own request and result
     * beans. The labels it returns come back in WorksLabelListResult, and nothing in this
     * interface links that response to the works calls.
     */
    @POST("worksLabel/list")
    Observable<ApiResult<WorksLabelListResult>> worksLabelList(@Header("token") String token, @Header("imei") String imei, @Body WorksLabelListRequest requestParam);

    /**
     * vipLabelReportList posts to vipLabelReport/list and parses into VipLabelReportListResult. It
     * is distinct from labelInfoAllList and labelKindAllList above, which read the label
     * dictionaries from their own allList paths.
     */
    @POST("vipLabelReport/list")
    Observable<ApiResult<VipLabelReportListResult>> vipLabelReportList(@Header("token") String token, @Header("imei") String imei, @Body VipLabelReportListRequest requestParam);

    /**
     * worksList reads works from works/list with a fixed path, while worksPost uploads to a fixed
     * path and worksDelete takes its address from a url argument. So of the three works calls,
     * only the delete call's endpoint is chosen by the caller.
     */
    @POST("works/list")
    Observable<ApiResult<WorksListResult>> worksList(@Header("token") String token, @Header("imei") String imei, @Body WorksListRequest requestParam);

    /**
     * employeeMdseCountDetail uses the report/employeeMdse prefix it shares with
     * employeeMdseCount, but parses into its own detail result type. The count call further down
     * instead shares EmployeeCountResult with the recharge count, so the two mdse calls do not
     * share a result bean.
     */
    @POST("report/employeeMdse/category/detail")
    Observable<ApiResult<EmployeeMdseCountDetailResult>> employeeMdseCountDetail(@Header("token") String token, @Header("imei") String imei, @Body EmployeeMdseCountDetailRequest requestParam);

    /**
     * employeeRechargeCountDetail follows the same split as the mdse pair: this detail call under
     * report/employeeRecharge/category/detail has its own result type. The matching count call
     * reuses EmployeeCountRequest and EmployeeCountResult.
     */
    @POST("report/employeeRecharge/category/detail")
    Observable<ApiResult<EmployeeRechargeCountDetailResult>> employeeRechargeCountDetail(@Header("token") String token, @Header("imei") String imei, @Body EmployeeRechargeCountDetailRequest requestParam);

    /**
     * employeeItemCountDetail posts to report/employeeItem/detail. Its counterpart under the same
     * prefix is employeeItemRoleCount at report/employeeItem/role/count, which has its own request
     * and result beans rather than the shared EmployeeCount pair.
     */
    @POST("report/employeeItem/detail")
    Observable<ApiResult<EmployeeItemCountDetailResult>> employeeItemCountDetail(@Header("token") String token, @Header("imei") String imei, @Body EmployeeItemCountDetailRequest requestParam);

    /**
     * cardScheduleList reads from cardSchedule/list. It is one of three schedule reads here:
     * packageScheduleList uses a fixed path, while orderScheduleList takes its address from a url
     * argument. orderScheduleUpdate is the only schedule call that writes.
     */
    @POST("cardSchedule/list")
    Observable<ApiResult<CardScheduleListResult>> cardScheduleList(@Header("token") String token, @Header("imei") String imei, @Body CardScheduleListRequest requestParam);

    /**
     * employeeMdseCount and employeeRechargeCount take the same EmployeeCountRequest and parse
     * into the same EmployeeCountResult; only the path differs. One request object can be passed
     * to either, and a field added to either bean changes both requests or both parsed responses.
     */
    @POST("report/employeeMdse/count")
    Observable<ApiResult<EmployeeCountResult>> employeeMdseCount(@Header("token") String token, @Header("imei") String imei, @Body EmployeeCountRequest requestParam);

    /**
     * employeeRechargeCount is the recharge side of the shared-bean pair. It is identical to
     * employeeMdseCount in signature apart from the path report/employeeRecharge/count, so
     * swapping the two methods at a call site compiles without error.
     */
    @POST("report/employeeRecharge/count")
    Observable<ApiResult<EmployeeCountResult>> employeeRechargeCount(@Header("token") String token, @Header("imei") String imei, @Body EmployeeCountRequest requestParam);

    /**
     * vipAnalyseGet posts to report/vipAnalyse/get and parses into VipAnalyseGetResult.
     * employeeAnalyseGet below is the employee-side call under the same report path pattern, with
     * separate beans.
     */
    @POST("report/vipAnalyse/get")
    Observable<ApiResult<VipAnalyseGetResult>> vipAnalyseGet(@Header("token") String token, @Header("imei") String imei, @Body VipAnalyseGetRequest requestParam);

    /**
     * employeeImgPost sends to employeeImg/post, next to employeeImgList, which reads from
     * employeeImg/list. Unlike the report calls around it, its path has no report prefix.
     */
    @POST("employeeImg/post")
    Observable<ApiResult<EmployeeImgPostResult>> employeeImgPost(@Header("token") String token, @Header("imei") String imei, @Body EmployeeImgPostRequest requestParam);

    /**
     * employeeCountGet uses EmployeeCountGetRequest and EmployeeCountGetResult. These are
     * different types from the EmployeeCountRequest and EmployeeCountResult of the mdse and
     * recharge count calls despite the similar names, so objects of one pair cannot be passed to
     * or parsed as the other.
     */
    @POST("report/employeeCount/get")
    Observable<ApiResult<EmployeeCountGetResult>> employeeCountGet(@Header("token") String token, @Header("imei") String imei, @Body EmployeeCountGetRequest requestParam);

    /**
     * employeePerformanceList posts to report/employeePerformance/list and parses into
     * EmployeePerformanceListResult, using the same token and imei headers as every call after the
     * first three.
     */
    @POST("report/employeePerformance/list")
    Observable<ApiResult<EmployeePerformanceListResult>> employeePerformanceList(@Header("token") String token, @Header("imei") String imei, @Body EmployeePerformanceListRequest requestParam);

    /**
     * employeeItemRoleCount is the count-side call under report/employeeItem, alongside the detail
     * call above. It parses into EmployeeItemRoleCountResult rather than the shared
     * EmployeeCountResult.
     */
    @POST("report/employeeItem/role/count")
    Observable<ApiResult<EmployeeItemRoleCountResult>> employeeItemRoleCount(@Header("token") String token, @Header("imei") String imei, @Body EmployeeItemRoleCountRequest requestParam);

    /**
     * employeeAnalyseGet mirrors vipAnalyseGet under report/employeeAnalyse/get, each with its own
     * request and result beans, so the two responses are parsed independently.
     */
    @POST("report/employeeAnalyse/get")
    Observable<ApiResult<EmployeeAnalyseGetResult>> employeeAnalyseGet(@Header("token") String token, @Header("imei") String imei, @Body EmployeeAnalyseGetRequest requestParam);

    /**
     * employeeVipList uses a fixed path and the EmployeeVipList beans. employeeVip at the end of
     * the interface reaches its endpoint through a url argument and uses EmployeeVipRequest and
     * EmployeeVipResult, so the two are not interchangeable.
     */
    @POST("employeeVip/list")
    Observable<ApiResult<EmployeeVipListResult>> employeeVipList(@Header("token") String token, @Header("imei") String imei, @Body EmployeeVipListRequest requestParam);

    /**
     * employeeRealDataGet posts to employeeRealData/get, outside the report prefix, and parses
     * into EmployeeRealDataGetResult.
     */
    @POST("employeeRealData/get")
    Observable<ApiResult<EmployeeRealDataGetResult>> employeeRealDataGet(@Header("token") String token, @Header("imei") String imei, @Body EmployeeRealDataGetRequest requestParam);

    /**
     * employeeLabelCount posts to employeeLabel/count. It is a separate endpoint from the label
     * dictionaries and vipLabelReport/list, with its own beans.
     */
    @POST("employeeLabel/count")
    Observable<ApiResult<EmployeeLabelCountResult>> employeeLabelCount(@Header("token") String token, @Header("imei") String imei, @Body EmployeeLabelCountRequest requestParam);

    /**
     * employeeItemAllList posts to employeeItem/allList, a different path and bean pair from
     * itemAllList, which reads item/allList. A caller expecting one result type cannot receive the
     * other.
     */
    @POST("employeeItem/allList")
    Observable<ApiResult<EmployeeItemAllListResult>> employeeItemAllList(@Header("token") String token, @Header("imei") String imei, @Body EmployeeItemAllListRequest requestParam);

    /**
     * orderEvaluateCount sits beside orderEvaluatePage. The page call reads evaluations in pages
     * through OrderEvaluatePageRequest, while this call returns OrderEvaluateCountResult from
     * orderEvaluate/count.
     */
    @POST("orderEvaluate/count")
    Observable<ApiResult<OrderEvaluateCountResult>> orderEvaluateCount(@Header("token") String token, @Header("imei") String imei, @Body OrderEvaluateCountRequest requestParam);

    /**
     * storeInfoUse posts a StoreInfoUseRequest to storeInfo/use. Its result arrives as
     * StoreInfoUseResult inside ApiResult, like every other call here.
     */
    @POST("storeInfo/use")
    Observable<ApiResult<StoreInfoUseResult>> storeInfoUse(@Header("token") String token, @Header("imei") String imei, @Body StoreInfoUseRequest requestParam);

    /**
     * storeInfoList reads from storeInfo/list. It is the second of the two storeInfo calls and
     * uses its own list request and result beans.
     */
    @POST("storeInfo/list")
    Observable<ApiResult<StoreInfoListResult>> storeInfoList(@Header("token") String token, @Header("imei") String imei, @Body StoreInfoListRequest requestParam);

        @POST
        Observable<ApiResult<EmployeeVipResult>> employeeVip(@Url String url, @Header("token") String token, @Header("imei") String imei, @Body EmployeeVipRequest requestParam);
}
