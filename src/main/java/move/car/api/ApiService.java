/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps to one server
 * endpoint. Retrofit generates the implementation, sends the request and parses the response into
 * the type inside the method's Observable. Calls return RxJava Observables, so no request goes out
 * until something subscribes. The endpoints cover accounts and SMS codes, vehicles, orders and
 * their evaluation, coupons, recharge and refunds, Alipay and WeChat payment parameters, service
 * areas, push device binding and time-card purchase. A few string constants for callers also live
 * on the interface.
 */
package move.car.api;

import java.util.Map;

import move.car.bean.AppraiseDetailsBean;
import move.car.bean.AreaProjectBean;
import move.car.bean.BannerBean;
import move.car.bean.BaseBean;
import move.car.bean.CancelOrderBean;
import move.car.bean.CarBrandBean;
import move.car.bean.CarTypeBean;
import move.car.bean.ChooseCoupon;
import move.car.bean.CommentListBean;
import move.car.bean.CommonBean;
import move.car.bean.CommonlyAddressBean;
import move.car.bean.ConsumptionListBean;
import move.car.bean.CouponListBean;
import move.car.bean.CreateOrderBean;
import move.car.bean.ElectronicFenceBean;
import move.car.bean.EvaluationListBean;
import move.car.bean.FeedBackBean;
import move.car.bean.GetApkBean;
import move.car.bean.IsAllowBean;
import move.car.bean.IsHaveOrderBean;
import move.car.bean.ItemListBean;
import move.car.bean.LicenseBean;
import move.car.bean.LoginBean;
import move.car.bean.MessageBean;
import move.car.bean.MyCarListBean;
import move.car.bean.NoticeListBean;
import move.car.bean.OpenAddressBean;
import move.car.bean.OrderDetailsBean;
import move.car.bean.OrderInfoBean;
import move.car.bean.OrderListBean;
import move.car.bean.OrderTimeBean;
import move.car.bean.PersonDataBean;
import move.car.bean.ProjectItemBean;
import move.car.bean.RePayBean;
import move.car.bean.RechargeOrderBean;
import move.car.bean.RechargePanelBean;
import move.car.bean.RechargeRcordBean;
import move.car.bean.RechargeWechatPayBean;
import move.car.bean.RegisterBean;
import move.car.bean.ServicePersonList;
import move.car.bean.SetPassBean;
import move.car.bean.SetPwBean;
import move.car.bean.ShowItemBean;
import move.car.bean.SmsBean;
import move.car.bean.UploadImageBean;
import move.car.bean.WeChatRepayBean;
import move.car.entity.BindTokenRequest;
import move.car.entity.BuyACardEntity;
import move.car.entity.CardEntity;
import move.car.entity.CheckOrderItemRequest;
import move.car.entity.MyCardEntity;
import move.car.entity.ReferrerEntity;
import move.car.entity.orderEvaluation.OrderEvaluationRequest;
import move.car.entity.updateAccount.UpdateAccountRequest;
import move.car.entity.weChatPay.WeChatPayRequest;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /*region 接口地址*/
    //生产地址
     String BASE_URL = "https://api.carservice.example/";
    /**
     * Interface fields are implicitly public static final, and these are compile-time constants,
     * so callers inline their values and must be recompiled if they change. All three hold text
     * rather than numbers or booleans, so compare them with equals, since == only tests identity.
     */
    String SUCCESS_STATUS = "true";
    /*endregion*/
    //公共状态
    String STATUS_SUC = "1";

    //用于获取验证码
    @GET("SMS/GetSms/")
    Observable<SmsBean> getSms(@Query("telephone") String telephone);

    //用于注册账号
    @FormUrlEncoded
    @POST("api/Account/AccountRegister")
    Observable<RegisterBean> register(@Field("mobilePhone") String telephone, @Field("password") String password, @Field("valicateCode") String code);

    //用于登录
    @FormUrlEncoded
    @POST("api/Account/AccountLogin")
    Observable<LoginBean> login(@Field("mobilePhone") String telephone, @Field("password") String password, @Field("loginType") String type, @Field("valicateCode") String validateCode);

    //用于个人中心信息列表
    @GET("api/Account/GetAccountInfo")
    Observable<PersonDataBean> updatePersonData(@Query("id") String id);

    //登录状态标识码
    String TOKEN_EX = "2";

    //意见反馈
    @FormUrlEncoded
    @POST("api/Feedback/CreateFeedback")
    Observable<FeedBackBean> feedBack(@Field("telePhoneMail") String telePhoneMail, @Field("des") String des, @Field("userID") String userId);

    //服务热线列表
    @GET("api/Account/GetShowItem")
    Observable<ShowItemBean> updateShowItem();

    //我的会员卡
    @GET("api/TimesCard/getTimesCardListByFence?")
    Observable<CardEntity> getdataCardList(@Query("Longitude") String Longitude, @Query("Latitude") String Latitude);

    //我的次卡(剩余次数)
    @GET("api/TimesCard/GetRemainingNumber")
    Observable<MyCardEntity> getRemainingNumber(@Query("accountId") String accountId);

    //我的推荐人数
    @GET("api/Account/GetReferrer")
    Observable<ReferrerEntity> getReferrer(@Query("accountId") String accountId);


    //消息通知
    @GET("api/Account/GetAnnouncements")
    Observable<NoticeListBean> updateNoticeList();

    //我的车辆
    @GET("api/Account/GetVehicle")
    Observable<MyCarListBean> updateMyCar(@Query("AccountID") String id);

    //车牌省份
    @POST("api/Account/LicensePlateNumber")
    Observable<LicenseBean> updateLicense();

    //车型
    @GET("api/Account/GetVehicleTypes")
    Observable<CarTypeBean> updateCarType();

    //车品牌
    @GET("api/Account/GetVehicleModels")
    Observable<CarBrandBean> updateCarMode();

    //账户消息中心
    @GET("api/Account/GetMessageCenter")
    Observable<MessageBean> updateUserInfoList(@Query("userId") String id, @Query("pageIndex") String index);

    //账户余额充值版权
    @GET("api/Account/GetRechargeAmount")
    Observable<RechargePanelBean> updateRechargePanel();

    //创建用户充值订单
    @FormUrlEncoded
    @POST("api/Account/SaveRechargeRecords/")
    Observable<RechargeOrderBean> createRechargeOrder(@Field("accountId") String accountId, @Field("orderTotal") String orderTotal);

    //更新支付宝信息(充值)
    @GET("api/AliaPay/GetRechargePayParam/")
    Observable<OrderInfoBean> updateAliIndo(@Query("OrderId") String orderId);

    //更新微信信息(充值)
    @FormUrlEncoded
    @POST("api/WinPay/PayRecharge/")
    Observable<RechargeWechatPayBean> updateWechatRecharge(@Field("productName") String productName, @Field("orderNumber") String orderNumber, @Field("money") String money);

    //支付宝(订单)
    @GET("api/AliaPay/GetAliPayParam")
    Observable<OrderInfoBean> updateOrderInfoPay(@Query("OrderId") String orderId, @Query("CouponId") String couponId);

    //支付宝(充值退款)
    @GET("api/AliaPay/RefundPay/")
    Observable<RePayBean> refunPay(@Query("userId") String userId, @Query("orderNumber") String orderNumber);

    //微信支付(充值退款)
    @GET("api/WinPay/WinRefundPay")
    Observable<WeChatRepayBean> wechatRepay(@Query("userId") String userId, @Query("orderNumber") String orderNumber);

    //更新支付宝信息
    @GET("api/AliaPay/GetRechargePayParam/")
    Observable<OrderInfoBean> updateOrderInfo(@Query("OrderId") String orderId);

    //充值记录
    @GET("api/Account/GetRechargeRecords")
    Observable<RechargeRcordBean> updateRechargeRecordList(@Query("AccountId") String accountId);


    //添加车辆接口
    @FormUrlEncoded
    @POST("api/Account/UpdateVehicle")
    Observable<BaseBean> updateVehicle(@Field("id") String id, @Field("vehicleName") String vehicleName, @Field("vehicleType") String vehicleType, @Field("vehicleTypeId") String vehicleTypeId, @Field("vehicleColor") String vehicleColor, @Field("carNumber") String carNumber, @Field("accountId") String accountId);

    //轮播图列表
    @GET("api/Account/GetBannersInfo")
    Observable<BannerBean> updateBanner();

    //更换头像
    @Multipart
    @POST("api/Account/UploadFile/")
    Observable<UploadImageBean> uploadImage(@PartMap Map<String, RequestBody> paths);

    //修改个人信息
    @FormUrlEncoded
    @POST("api/Account/UpdateAccount/")
    Observable<UpdateAccountRequest> updateAccountInfo(@Field("id") String id, @Field("enabled") String enabled, @Field("UserName") String userName, @Field("DisplayName") String displayName, @Field("Sex") String sex, @Field("CarNumber") String carNumber, @Field("CarModel") String carModel, @Field("CarColor") String carColor, @Field("HeadPicture") String headPicture);

    //删除车辆
    @GET("api/Account/GetDeleteVehicle")
    Observable<BaseBean> deleteCar(@Query("VehicleId") String vehicleId);

    //设为默认车辆
    @GET("api/Account/UpdateVehicleDefault")
    Observable<BaseBean> setDefaultCar(@Query("VihicleID") String vehicleID, @Query("AccountID") String AccountID);

    //忘记密码
    @FormUrlEncoded
    @POST("api/Account/UpdatePasswordUser/")
    Observable<SetPwBean> setPassWord(@Field("Phone") String phone, @Field("Code") String code, @Field("Password") String password);

    //更换手机号
    @FormUrlEncoded
    @POST("api/Account/UpdatePhone")
    Observable<BaseBean> replacePhone(@Field("AccountID") String accountId, @Field("Phone") String phone, @Field("Code") String code);

    //设置支付密码
    @FormUrlEncoded
    @POST("api/Account/PayThePassword")
    Observable<SetPassBean> setPayPassWord(@Field("AccountID") String accountId, @Field("UpdatePassword") String password, @Field("valicateCode") String validateCode);

    //获取验证是否有进行中订单
    @GET("api/Order/CheckNoPayOrderById/")
    Observable<IsAllowBean> updateIsAllow(@Query("accountId") String accountId);

    //验证经纬度是否在开放区域中
    @GET("api/Account/getIsInAreaCoordinates")
    Observable<BaseBean> checkLating(@Query("Longitude") String longitude, @Query("Latitude") String latitude);

    //获取用户订单列表
    @GET("api/Order/GetUserOrder")
    Observable<OrderListBean> updateOrderList(@Query("userID") String userID, @Query("PageIndex") String pageIndex, @Query("OrderState") String OrderState);

    //获取订单不同状态的项目支付金额
    @FormUrlEncoded
    @POST("api/Order/GetVehicleProjectPrice")
    Observable<CommonBean> updateOrderPrices(@Field("vehicleTypeId") String vehicleTypeId, @Field("projectId") String projectId, @Field("Longitude") String longitude, @Field("Latitude") String latitude, @Field("accountId") String accountId);

    //	获取追缴金额
    @FormUrlEncoded
    @POST("api/Order/PayRemainPrice")
    Observable<BaseBean> updatePayRemain(@Field("orderNumber") String orderNumber, @Field("CouponId") String CouponId, @Field("payPassWord") String payPassWord);

    //订单详情
    @GET("api/Order/GetOrderInfo")
    Observable<OrderDetailsBean> updateOrderStatus(@Query("orderId") String orderId);

    //获取订单评价
    @GET("api/Order/GetOrderEvaluation")
    Observable<AppraiseDetailsBean> updateOrderEvaluation(@Query("OrderId") String orderId);

    //检查更新
    @GET("api/Apk/GetApk")
    Observable<GetApkBean> checkApkVersion(@Query("sys") String sys);

    //验证手机号
    @GET("api/Account/CheckPhone/")
    Observable<CommonBean> checkPhone(@Query("phone") String phone);

    //    创建订单
    @FormUrlEncoded
    @POST("api/Order/CreateOrder")
    Observable<CreateOrderBean> createOrder(@Field("Longitude") String Longitude, @Field("Latitude") String Latitude, @Field("Address") String Address, @Field("CarNumber") String CarNumber, @Field("OrderType") String OrderType, @Field("Appointmenttime") String Appointmenttime, @Field("orderItems") String orderItems, @Field("orderTotal") String orderTotal, @Field("OrderAccountID") String OrderAccountID, @Field("Remark") String Remark, @Field("FAareCode") String FAareCode, @Field("StaffId") String staffId);

    //验证经纬度所在区域
    @GET("api/Order/IsFareaCode")
    Observable<CheckOrderItemRequest> updateIsFare(@Query("Longitude") String longitude, @Query("Latitude") String latitude);

    //进行中订单信息
    @GET("api/Order/GetUserOrderNoPay")
    Observable<IsHaveOrderBean> checkIsHaveOrder(@Query("userId") String userId);

    //取消订单
    @FormUrlEncoded
    @POST("api/Order/CancelOrder")
    Observable<CancelOrderBean> uploadCancelOrder(@Field("CancelType") String CancelType, @Field("CancelDes") String CancelDes, @Field("AccountId") String AccountId, @Field("OrderId") String OrderId);

    //项目金额信息
    @GET("api/Account/GetProjectsItems")
    Observable<ProjectItemBean> updateProjectItem(@Query("Id") String id);

    //获取电子地图区域
    @GET("api/Account/AreaCoordinates")
    Observable<ElectronicFenceBean> updateElectton(@Query("Longitude") String longitude, @Query("Latitude") String latitude);

    //获取订单时间
    @GET("api/Account/GetScheduledTime")
    Observable<OrderTimeBean> updateTime(@Query("Longitude") String longitude, @Query("Latitude") String latitude);

    //获取常用地址列表
    @GET("api/Account/getUsedAddress")
    Observable<CommonlyAddressBean> updateCommonAddressList(@Query("AccountId") String id);

    //获取开放的地区
    @GET("api/Account/getOpenRegion")
    Observable<OpenAddressBean> updateOpenAddressList();

    //获取地区
    @GET("api/Order/GetFareaCodeProject")
    Observable<AreaProjectBean> updateAreaProject(@Query("Longitude") String Longitude, @Query("Latitude") String Latitude);

    //获取用户优惠券
    @GET("api/Account/GetAccountCouponsState")
    Observable<CouponListBean> updateCoupons(@Query("AccountId") String AccountId, @Query("CouponState") String CouponState, @Query("OrderPrice") String OrderPrice, @Query("ProjectId") String ProjectId);

    //获取订单可选优惠券
    @GET("api/Account/GetAccountCoupons")
    Observable<ChooseCoupon> udpateChooseCoupon(@Query("OrderId") String orderId, @Query("CouponType") String couponType);

    //获取子项目列表
    @GET("api/Order/GetFareaCodeProject")
    Observable<ItemListBean> updateHomePageChildList(@Query("Longitude") String longitude, @Query("Latitude") String latitude);

    //获取优惠券是否可用
    @GET("api/Account/GetClipCoupon")
    Observable<CommonBean> updateCountPrice(@Query("OrderId") String OrderId, @Query("CouPonId") String CouPonId);

    //获取消费记录
    @GET("api/Order/GetAccountOrders")
    Observable<ConsumptionListBean> updateConsumtionList(@Query("AccountId") String id, @Query("PageIndex") String index);

    //站内退款
    @GET("api/Account/BalanceRefundRecord")
    Observable<BaseBean> updateBalanceRefund(@Query("OrderId") String orderId);

    //获取评价选项
    @GET("api/Account/GetCommentSelect")
    Observable<EvaluationListBean> updateEvaluationList();

    //创建评价订单
    @FormUrlEncoded
    @POST("api/Order/CreateOrderEvaluation")
    Observable<OrderEvaluationRequest> updateEvaluation(@Field("orderID") String orderID, @Field("washCarSpeed") String washCarSpeed, @Field("washCarService") String washCarService, @Field("washCarQuality") String washCarQuality, @Field("remark") String remark);

    //获取可服务班级用户列表
    @GET("api/Staff/GetTodayWorkUser")
    Observable<ServicePersonList> updateServiceList(@Query("lon") String lon, @Query("lat") String lat);

    //获取评价
    @GET("api/Account/GetComment")
    Observable<CommentListBean> updateCommentList(@Query("Id") String id, @Query("PageIndex") int pageIndex);

    //推送设备绑定
    @FormUrlEncoded
    @POST("api/Umeng/BindDevicetoken/")
    Observable<BindTokenRequest> bindDeviceToken(@Field("Devicetoken") String Devicetoken, @Field("UserID") String UserID, @Field("AppType") String AppType, @Field("UserType") String UserType);

    //微信支付订单
    @FormUrlEncoded
    @POST("api/WinPay/PayProduct")
    Observable<WeChatPayRequest> weChatOrderPay(@Field("productName") String productName, @Field("orderNumber") String orderNumber, @Field("couponId") String couponId);

    //微信支付(充值)
    @FormUrlEncoded
    @POST("api/WinPay/PayRecharge")
    Observable<WeChatPayRequest> weChatPay(@Field("productName") String productName, @Field("orderNumber") String orderNumber, @Field("couponId") String couponId);

    //支付宝支付
    @GET("api/AliaPay/GetTimesCardPayParam?")
    Observable<BaseBean> getAliapayPayParam(@Query("OrderId") String orderId);

    //微信买卡
    @FormUrlEncoded
    @POST("api/WinPay/PayTimesCard")
    Observable<BuyACardEntity> getWXPayParam(@Field("productName") String productName, @Field("orderNumber") String orderNumber, @Field("couponId") String couponId);


    /**
     * Buys a time card with a form POST of six fields, sent under exactly these names, e.g.
     * longitude=113.3&latitude=23.1&timesCardProjectId=7&accountId=12&carPrice=99&numberTimes=5. A
     * null argument is dropped from the body rather than sent empty. The reply is parsed into
     * BuyACardEntity, the same type getWXPayParam returns for the WeChat card payment.
     */
    @FormUrlEncoded
    @POST("api/TimesCard/BuyTimesCardWithAccount")
    Observable<BuyACardEntity> getBuyacard(@Field("longitude")  String longitude, @Field("latitude") String latitude, @Field("timesCardProjectId")  String timesCardProjectId, @Field("accountId") String accountId,@Field("carPrice") String carPrice,@Field("numberTimes") String numberTimes) ;



}
