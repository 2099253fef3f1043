/*
 * Holds the app's server endpoints as public static String fields: three base addresses, one full
 * privacy-agreement URL, and endpoint URLs made by appending a relative path to BASEURL, or to
 * BASEURL_PATH for PATH_PLAN. The concatenations run once, in declaration order, when the class
 * initializes, so each field keeps the base text current at that moment. HttpHelper.changeUrl
 * reads these fields by reflection and picks the ones to skip by exact field name, so renaming
 * BASEURL, BASEURL_PATH, WEBBASEURL, GRAY_UPGRADE or LOGINURL changes what it rewrites. Every
 * field must stay a String or Long, since changeUrl casts the rest to String.
 */
package com.velnora.lewaimai.deliveryman.http;

/**
 * DESC:Api
 */
public class LewaimaiApi {
    public static String BASEURL = "https://api.delivery.example/";
    /**
     * Base for PATH_PLAN only; its host text ends with "api.delivery.example", so a plain
     * String.replace of that text would also match inside this host.
     */
    public static String BASEURL_PATH = "https://dispatchapi.delivery.example/";  //调度服务地址
    /**
     * No field here is built from WEBBASEURL.
     */
    public static String WEBBASEURL = "https://wap.delivery.example/";
    /**
     * A final field set from a literal, so it is a compile-time constant that javac copies into
     * the classes that read it; changing this text needs those classes recompiled, and it never
     * follows BASEURL.
     */
    public static final String xieyi = "https://api.delivery.example/customer/common/merchant/settings/customerapp/setinfo";    //隐私协议
    /**
     * Non-final, so it can be reassigned at run time; its first value is BASEURL plus the path,
     * read when this line runs.
     */
    public static String GRAY_UPGRADE = BASEURL + "common/helper/chechgrayupgradestatus"; //灰度升级状态
    /**
     * From here on the fields are final but, because BASEURL is not a constant, they are not
     * compile-time constants: other classes read the current field value rather than an inlined
     * copy.
     */
    public static final String LOGINURL = BASEURL + "deliveryman/login/login"; //登录
    public static final String PICK_UP = BASEURL + "deliveryman/waimaiorder/pickup";  //外卖确认取货
    public static final String GET_COMMENT = BASEURL + "deliveryman/comment/getcommentlist";  //评论列表
    public static final String CHANGE_WORK_STATUS = BASEURL + "deliveryman/user/changestatus";//修改工作状态接口
    public static final String CHECK_UPDATE = BASEURL + "deliveryman/version/getandroidversion";//检查更新
    public static final String CHECK_UPDATE_OEM = BASEURL + "deliveryman/version/getoemversion";//检查更新（OEM）
    public static final String UPLOAD_LOCATION = BASEURL + "deliveryman/user/location";//上传定位
    /**
     * Differs from UPLOAD_LOCATION in prefix: the trace path sits under
     * deliveryman/common/delivery/courier, not deliveryman/user.
     */
    public static final String UPLOAD_PATCH_LOCATION = BASEURL + "deliveryman/common/delivery/courier/drivingtrace";//上传轨迹
    public static final String upyunUrl = BASEURL + "deliveryman/user/getupyun";
    public static final String updatedeliverheadimg = BASEURL + "deliveryman/user/updatedeliverheadimg";  //更新头像
    public static final String GET_USER_INFO_URL = BASEURL + "deliveryman/user/getuserinfo";  //骑手信息
    /**
     * Five waimaiorder list endpoints, one per order state named in their comments: open, picking,
     * arriving, succeeded and failed; the action endpoints below (orderconfirm, ordersucceeded,
     * orderfail) share the same path prefix.
     */
    public static final String RECEIVED_ORDER_URL = BASEURL + "deliveryman/waimaiorder/getopenlist"; //待抢订单
    public static final String TAKE_ORDER_URL = BASEURL + "deliveryman/waimaiorder/getpickinglist";  //待取货单
    public static final String SENDING_ORDER_URL = BASEURL + "deliveryman/waimaiorder/getarrivinglist";  // 送货中订单
    public static final String SUCCESS_ORDER_URL = BASEURL + "deliveryman/waimaiorder/getsucceededlist";  // 送货成功订单
    public static final String FAIL_ORDER_URL = BASEURL + "deliveryman/waimaiorder/getfailedlist";  // 配送失败订单
    public static final String GRAP_ORDER_URL = BASEURL + "deliveryman/waimaiorder/orderconfirm";  // 抢单
    public static final String SEND_SUCCESS_URL = BASEURL + "deliveryman/waimaiorder/ordersucceeded";  // 设置配送成功
    public static final String SEND_FAIL_URL = BASEURL + "deliveryman/waimaiorder/orderfail";  // 设置配送失败
    /**
     * Statistics endpoints sit under deliveryman/statistics rather than the order paths; the
     * errand statistics further down use the same prefix.
     */
    public static final String SEARCH_TAKE_URL = BASEURL + "deliveryman/statistics/searchcountbyday";  //按日统计订单量
    public static final String SEARCH_TAKE_MONEY_URL = BASEURL + "deliveryman/statistics/searchwaimaiordersalesbyday";  //按日统计外卖销售额
    public static final String GET_ORDER_DETAIL_URL = BASEURL + "deliveryman/waimaiorder/getorderrow";  //订单编号，查询订单详情
    /**
     * Errand endpoints live under deliveryman/errandorder; their list paths carry the state in the
     * name, geterrandorderopenlist through geterrandorderfailedlist, four states against the five
     * waimaiorder lists above.
     */
    public static final String UNTREATED_URL = BASEURL + "deliveryman/errandorder/geterrandorderopenlist";  //跑腿，获取未处理订单
    public static final String HASBEEN_URL = BASEURL + "deliveryman/errandorder/geterrandorderconfirmedlist";  //跑腿，已抢单
    public static final String SUCCESS_URL = BASEURL + "deliveryman/errandorder/geterrandordersucceededlist";  //跑腿，配送成功
    public static final String FAIL_URL = BASEURL + "deliveryman/errandorder/geterrandorderfailedlist";  //跑腿，配送失败
    public static final String ERRAND_GRAB_URL = BASEURL + "deliveryman/errandorder/confirmederrandorder";  //跑腿，抢单
    public static final String SEARCH_ERRAND_URL = BASEURL + "deliveryman/statistics/searchordercountbyday";  //跑腿，按日搜索订单量
    public static final String SEARCH_ERRAND_MONEY_URL = BASEURL + "deliveryman/statistics/searchdeliverfeecountbyday"; //跑腿按日统计配送费
    public static final String GET_ERRAND_DETAIL_URL = BASEURL + "deliveryman/errandorder/getorderinfo";  //跑腿订单id，查询订单详情
    public static final String SEND_ERRAND_SUCCESS_URL = BASEURL + "deliveryman/errandorder/succeederrandorder";  //设置跑腿配送成功
    public static final String SEND_ERRAND_FAIL_URL = BASEURL + "deliveryman/errandorder/failederrandorder";  //设置跑腿配送失败
    /**
     * Unlike the per-state lists above, this points at the single geterrandorderlist path.
     */
    public static final String ERRANDORDER_URL = BASEURL + "deliveryman/errandorder/geterrandorderlist";  //获取跑腿订单
    /**
     * Errand pickup; the waimaiorder counterpart is PICK_UP, which differs only in the middle path
     * segment.
     */
    public static final String PICKGOODS_URL = BASEURL + "deliveryman/errandorder/pickup";  //确认取货
    public static final String ARRIVAL_SHOP = BASEURL + "deliveryman/waimaiorder/arrived";  //到达商家
    public static final String PATH_PLAN = BASEURL_PATH + "dispatcher/deliveryman/pathplanning";  //路径规划
    /**
     * Under common/helper like GRAY_UPGRADE, not under deliveryman.
     */
    public static final String PUSH_MESSAGE_CONFIRM = BASEURL + "common/helper/ackpushmessage";//推送消息确认
    /**
     * ORDER_ROUTE and Tongcheng_Con both load confirmed lists, from the waimaiorder and
     * tongchengorder paths respectively.
     */
    public static final String ORDER_ROUTE = BASEURL + "deliveryman/waimaiorder/getconfirmedlist";//订单路线
    public static final String RECEVIE = BASEURL + "deliveryman/waimaiorder/recevied";  //客户取货
    /**
     * Transfer and its failure confirmation exist for both waimaiorder and tongchengorder, with
     * the same trailing segments transfer and confirmFailedTransfer.
     */
    public static final String SEND_TRANSFER_URL = BASEURL + "deliveryman/waimaiorder/transfer";  // 外卖转单
    public static final String SEND_CONFIRM_FAILED_TRANSFER_URL = BASEURL + "deliveryman/waimaiorder/confirmFailedTransfer";  //外卖转单失败确认
    public static final String SEND_IGNORE_URL = BASEURL + "deliveryman/waimaiorder/ignore";  //外卖订单忽略
    /**
     * The tongchengorder block repeats the waimaiorder set (lists, confirm, pickup, arrived,
     * ignore, transfer) under its own prefix and adds a delivered list; several paths use
     * camelCase segments, so copy paths character for character.
     */
    public static final String Tongcheng_Open = BASEURL + "deliveryman/tongchengorder/getopenlist";//同城待抢单接口
    public static final String Tongcheng_Con = BASEURL + "deliveryman/tongchengorder/getconfirmedlist";//同城订单路线
    public static final String Tongcheng_Qu = BASEURL + "deliveryman/tongchengorder/getpickinglist";//同城去取
    public static final String Tongcheng_Song = BASEURL + "deliveryman/tongchengorder/getarrivinglist";//同城去送
    public static final String Tongcheng_Songda = BASEURL + "deliveryman/tongchengorder/getdeliveredlist";//同城送达
    public static final String Tongcheng_Suc = BASEURL + "deliveryman/tongchengorder/getsucceededlist";//配送成功
    public static final String Tongcheng_Fail = BASEURL + "deliveryman/tongchengorder/getfailedlist";//配送失败
    public static final String Tongcheng_Detail = BASEURL + "deliveryman/tongchengorder/getorderrow";//同城订单详情
    public static final String Tongcheng_set_Suc = BASEURL + "deliveryman/tongchengorder/ordersucceeded";//设置同城配送成功接口
    public static final String Tongcheng_set_Fail = BASEURL + "deliveryman/tongchengorder/orderfail";//设置同城配送失败接口
    public static final String Tongcheng_Qiang = BASEURL + "deliveryman/tongchengorder/orderconfirm";//抢单
    /**
     * Sibling of Tongcheng_Qiang whose path adds a V2 suffix; both fields exist side by side as
     * separate endpoints.
     */
    public static final String Tongcheng_QiangV2 = BASEURL + "deliveryman/tongchengorder/orderconfirmV2";//抢单
    public static final String Tongcheng_Pick = BASEURL + "deliveryman/tongchengorder/pickup";//同城取货
    public static final String Tongcheng_Arrive = BASEURL + "deliveryman/tongchengorder/arrived";//同城到达
    public static final String Tongcheng_Ignore = BASEURL + "deliveryman/tongchengorder/ignore";//同城忽略
    public static final String Tongcheng_Recevied = BASEURL + "deliveryman/tongchengorder/recevied";//确认收货
    public static final String Tongcheng_Transfer = BASEURL + "deliveryman/tongchengorder/transfer";//同城转单
    public static final String Tongcheng_Transfre_Fail = BASEURL + "deliveryman/tongchengorder/confirmFailedTransfer";//同城转单订单，骑手确认转单失败
    /**
     * The personal-centre fields below mostly live under deliveryman/user even when their names
     * start with Tongcheng or concern errand orders.
     */
    public static final String Tongcheng_Yeji = BASEURL + "deliveryman/user/courierOrderCount";//个人中心同城订单量
    public static final String Tongcheng_Shouru = BASEURL + "deliveryman/user/income";//个人中心累计收入接口
    public static final String Tongcheng_detial_st = BASEURL + "deliveryman/user/tongchengOrderDetail";//个人中心订单详情
    public static final String Paotui_detail = BASEURL + "deliveryman/user/errandOrderDetail";//个人中心跑腿订单详情
    public static final String Banlance_Record = BASEURL + "deliveryman/user/balanceHistory";//个人中心余额记录
    public static final String Shou_Day = BASEURL + "deliveryman/user/recordDay";//日收入
    public static final String Shou_Month = BASEURL + "deliveryman/user/recordMounth";//月收入
    public static final String Cash_Record = BASEURL + "deliveryman/user/withdrawLog";//提现记录
    public static final String Cash_Info = BASEURL + "deliveryman/user/balance";//我的钱包
    public static final String Set_Pass = BASEURL + "deliveryman/user/setWithdrawPassword";//设置提现密码
    public static final String Get_BankName = BASEURL + "deliveryman/user/getBankName";//获取银行卡名称
    /**
     * Get_Code and getIdentifyCode both fetch verification codes but hit different paths:
     * getphonecode versus sendcodebytype.
     */
    public static final String Get_Code = BASEURL + "deliveryman/user/getphonecode";//获取验证码
    public static final String Get_errand_clas = BASEURL + "deliveryman/user/errandType";//跑腿分类
    public static final String Verify_Pass = BASEURL + "deliveryman/user/checkWithdrawPassword";//校验提现密码
    public static final String Verify_code = BASEURL + "deliveryman/user/resetWithdrawPassword";//重置提现密码
    public static final String Bind_card = BASEURL + "deliveryman/user/blindbank";//绑定银行卡
    public static final String Bind_AliPay = BASEURL + "deliveryman/user/editalipay";//绑定支付宝
    public static final String Cash_out = BASEURL + "deliveryman/user/courierWithdraw";//提现
    /**
     * Same final segment as PATH_PLAN but under deliveryman/tongchengorder on BASEURL; the two
     * names differ only in letter case, so pick deliberately.
     */
    public static final String Path_Plan = BASEURL + "deliveryman/tongchengorder/pathplanning";//路径规划
    public static final String Bind_Phone = BASEURL + "deliveryman/user/bindPhone";//手机绑定
    public static final String RenZheng = BASEURL + "deliveryman/user/identify";//骑手认证
    /**
     * The retry path sits next to Cash_out under deliveryman/user, while WithDarwDetial uses
     * deliveryman/finance.
     */
    public static final String ReWithDarw = BASEURL + "deliveryman/user/courierReWithdraw";//再次提现
    public static final String WithDarwDetial = BASEURL + "deliveryman/finance/withdrawdetail";//提现详情
    public static final String NewSta = BASEURL + "deliveryman/statistics/searchturnoverstatistics";//新个人中心统计
    /**
     * Cabinet endpoints share the deliveryman/cabinet prefix; openQucanGui, addQuCanGui and
     * addOrderContinue map to addcabinetorder, addcabinetordercell and continueaddcabinetorder,
     * which are easy to mix up.
     */
    public static final String getQucanGuiInfo = BASEURL + "deliveryman/cabinet/getcellstatus";//获取取餐柜格子详情
    public static final String cancelCunCan = BASEURL + "deliveryman/cabinet/cancelcabinetorder";//取消寄存
    public static final String tmOpen = BASEURL + "deliveryman/cabinet/tmpopencell";//取餐柜格子临时开锁
    public static final String addQuCanGui = BASEURL + "deliveryman/cabinet/addcabinetordercell";//添加寄存格子
    public static final String openQucanGui = BASEURL + "deliveryman/cabinet/addcabinetorder";//开启寄存
    public static final String singleQucanInfo = BASEURL + "deliveryman/cabinet/getcabinetinfo";//单个取餐柜获取信息
    public static final String getAllQucanGui = BASEURL + "deliveryman/cabinet/getsurroundcabinetlist";//骑手端所有取餐柜
    public static final String addOrderContinue = BASEURL + "deliveryman/cabinet/continueaddcabinetorder";//新增寄存格子
    public static final String getQuCanAndFixed = BASEURL + "deliveryman/cabinet/getsurroundqucanstation";//周边取餐站点
    /**
     * getFixedInfo and fixedStore use the fixed-station paths getfixedstation and
     * addfixedstationorder under the same cabinet prefix.
     */
    public static final String getFixedInfo = BASEURL + "deliveryman/cabinet/getfixedstation";
    public static final String fixedStore = BASEURL + "deliveryman/cabinet/addfixedstationorder";
    public static final String TongChengScan = BASEURL + "deliveryman/tongchengorder/scanqrcode";//扫码
    public static final String getBuildingList = BASEURL + "deliveryman/tongchengorder/screentuancanaddress";//楼栋名称
    /**
     * setBuildSuccess uses allordersucceeded while all_songda_order uses allordersuccess; the
     * paths differ only in their ending.
     */
    public static final String setBuildSuccess = BASEURL + "deliveryman/tongchengorder/allordersucceeded";//楼栋送达
    public static final String setOrderCancelFail = BASEURL + "deliveryman/tongchengorder/canceldelivery";//订单取消
    public static final String setBusy = BASEURL + "deliveryman/tongchengorder/setbusy";//设置忙碌状态
    public static final String setException = BASEURL + "deliveryman/tongchengorder/setunusual";//异常
    public static final String searchOrder = BASEURL + "deliveryman/tongchengorder/getopenorder";//搜索订单
    public static final String getKeyWords = BASEURL + "deliveryman/tongchengorder/GetTuancanKeyword";//获取关键字
    public static final String searchByKeyWord = BASEURL + "deliveryman/tongchengorder/GetOrderByKeyword";//通过关键字获取订单
    public static final String jiaofu_list = BASEURL + "deliveryman/tongchengorder/getdeliveriesList";//获取缴纳费用的订单列表
    public static final String jiaofu_order = BASEURL + "deliveryman/tongchengorder/orderdelivered";//缴纳费用的订单
    public static final String search_more_order = BASEURL + "deliveryman/tongchengorder/InfoByOrderSearch";//更多订单搜索
    public static final String qunzu = BASEURL + "deliveryman/tongchengorder/GetGroupInfo";//群组信息
    /**
     * The three fields ending in 2 below call the V2 variants of these building and by-shop paths;
     * both generations are kept as separate fields.
     */
    public static final String order_floor_static = BASEURL + "deliveryman/tongchengorder/getordersbybuilding";//按楼栋模式统计
    public static final String get_rb_by_shop = BASEURL + "deliveryman/tongchengorder/getopenlistByShop";//获取待抢单商家列表
    public static final String get_ta_by_shop = BASEURL + "deliveryman/tongchengorder/getpickinglistByShop";//获取待取按商家列表
    public static final String order_floor_static2 = BASEURL + "deliveryman/tongchengorder/getordersbybuildingV2";//按楼栋模式统计
    public static final String get_rb_by_shop2 = BASEURL + "deliveryman/tongchengorder/getopenlistByShopV2";//获取待抢单商家列表
    public static final String get_ta_by_shop2 = BASEURL + "deliveryman/tongchengorder/getpickinglistByShopV2";//获取待取按商家列表
    public static final String getIdentifyInfo = BASEURL + "deliveryman/user/getIdentifyInfo";//获取骑手认证信息
    public static final String getIdentifyCode = BASEURL + "deliveryman/user/sendcodebytype";//获取验证码
    /**
     * The four guard fields share deliveryman/user rather than a prefix of their own.
     */
    public static final String buyGuard = BASEURL + "deliveryman/user/buyGuard";//保险下单
    public static final String queryGuard = BASEURL + "deliveryman/user/queryGuardOrder";//核对保险订单
    public static final String guardOrderList = BASEURL + "deliveryman/user/guardorderlist";//已购保险列表
    public static final String guradOrderDetail = BASEURL + "deliveryman/user/guardorderinfo";//保险详情
    public static final String getRank = BASEURL + "deliveryman/tongchengorder/courierranking"; //获取排名
    public static final String deleteAccount = BASEURL + "deliveryman/user/deleteaccount";//注销账号
    public static final String all_songda_order = BASEURL + "deliveryman/tongchengorder/allordersuccess";//一键送达
    public static final String up_d_img = BASEURL + "deliveryman/tongchengorder/submitdeliveredimg";//上传交付订单照片接口
    /**
     * Batch counterpart of Tongcheng_Qiang (orderconfirm), as all_songda_order is of
     * Tongcheng_set_Suc.
     */
    public static final String all_qiangdan = BASEURL + "deliveryman/tongchengorder/allorderconfirm";  //一键抢单
    /**
     * Building-type statistics, alongside the by-building order_floor_static pair above.
     */
    public static final String get_build_type_order = BASEURL + "deliveryman/tongchengorder/getordersbybuildingtype";//按楼栋类型统计

}
