/*
 * Endpoint URLs for the content service, most of them matched by name to an Apiconfig request
 * code. They are passed as the URL argument of the presenter's postData.
 */
package com.example.chinaconsultation.config;

/**
 * The fields are public static but not final, so reassigning one anywhere changes the URL used by
 * every later request.
 */
public class contents {


    //1.首页栏目
    public static String SHOUYELANMUURL = "http://content.service.example/api/article/category/list";
    //1.1 首页栏目推荐
    public static String SHOUYELANMUURLTUIJIAN = "http://content.service.example/api/article/category/recomlist";
    //2.1 首页栏目分类
    public static String SHOUYELANMUURL2 = "http://content.service.example/api/article/category/classifylist";
    //2.首页栏目列表
    public static String SHOUYELIEBIAOURL = "http://content.service.example/api/article/applist";
    //2.1首页栏目分类列表
    public static String SHOUYELIEBIAOURL2= "http://content.service.example/api/article/applistclassify";
    //3.添加首页收藏列表
    public static String SHOUYEYESSHOUCANGURL = "http://content.service.example/api/collect/appadd";
    /**
     * The delete counterpart of the appadd URL above, under the same collect path.
     */
    public static String SHOUNOESSHOUCANGURL = "http://content.service.example/api/collect/appdel";
    //4.首页banner
    public static String SHOUYEBANNERURL = "http://content.service.example/api/index";
    //5发送验证码
    public static String FASONGYANZHENGMA = "http://content.service.example/api/register/send";
    //6注册
    public static String REGISTERURL = "http://content.service.example/api/appregister";
    //7登录
    public static String LOAGINURL = "http://content.service.example/api/login";
    //8推荐文章详情
    public static String TUIJIANXIANGQINGURL = "http://content.service.example/api/article/appdetails";
    //9个人中心
    public static String GERENZHONGXINURL = "http://content.service.example/api/appuser";
    //10退出登录
    public static String LOGOUT = "http://content.service.example/api/logout";
    //11 修改密码
    public static String CHANGEPASSWORDURL= "http://content.service.example/api/register/reset";
    //13.充值记录
    public static String CHONGZHIJIJU ="http://content.service.example/api/article/rechargerecord";
    //15充值绑定手机号
    public static String  CHONGZHIBANGDINGPHONE="http://content.service.example/api/appuser/upphone";
    //14学点消费记录
    public static String  XIAOFEIJJILU="http://content.service.example/api/article/buyrecord";
    //16 阅读历史
    public static String YUEDULISHI= "http://content.service.example/api/appuser/appvisit";
    //17 首页收藏文章
    public static String SHOUCANGWENZHANG = "http://content.service.example/api/collect/appuser";
    //18 搜索
    public static String SOUSUO = "http://content.service.example/api/article/appsearchlist";
    //前段头像上传
    public static String IMAGEUPLOAD = "http://content.service.example/api/user/upload";
    //19
    public static String CHONGZHI = "http://content.service.example/api/article/create_order";
    /**
     * Posts a comment and pairs with Apiconfig.ADDPINLUN. The lines that follow pair with
     * PINJIALIEBIAO, YIGOUMAI, CHANGENAME and HOMEVAPER in the same way.
     */
    public static String ADDPINLUN = "http://content.service.example/api/comment/appadd";
    public static String PINJIALIEBIAO = "http://content.service.example/api/comment/list";
    public static String YIGOUMAI = "http://content.service.example/api/article/alreadybuy";
    public static String CHANGENAME = "http://content.service.example/api/user/updatenickname";
    /**
     * The index path here is the same one SHOUYEBANNERURL uses, with startpage appended.
     */
    public static String HOMEVAPER= "http://content.service.example/api/index/startpage";
    //签到状态
    public static String  QIANDAOSTAUE="http://content.service.example/api/appuser/signin_status";
    //签到
    public static String QIANDAOYES = "http://content.service.example/api/appuser/signin";
    //推荐二级栏目
    public static String DATAILSTUIJIAN= "http://content.service.example/api/article/apprecommendlist";
    //意见反馈
    public static String FANKUI = "http://content.service.example/api/appuser/feedback";
    //状态设置
    public static String ZHUANGTAIURL= "http://supplier.api.yesapi.cn/sandbox/";
}
