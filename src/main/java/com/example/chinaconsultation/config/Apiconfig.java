/*
 * Integer request codes, one per server call. Fragments pass a code to the presenter's postData
 * and get it back in onSuccess, where a switch picks how to parse the reply.
 */
package com.example.chinaconsultation.config;

public class Apiconfig {

    /**
     * Every value here is distinct. They are used as case labels in one switch, and duplicate
     * labels would not compile.
     */
    public static final int SHOUYELANMU = 1;//首页栏目
    public static final int SHOUYELIEBIAO = 2;//首页列表
    public static final int SHOUYESHOUCANGYES = 3;//添加收藏
    public static final int SHOUYEBANNER = 4;
    public static final int YANZHENGMA = 5;
    public static final int REGISTER = 6;
    public static final int LOAGIN = 7;
    public static final int TUIJIANXIANGQING = 8;
    public static final int GERENZHONGXIN = 9;
    public static final int LOGOUT = 10;
    public static final int CHANGEPASSWORD = 11;
    public static final int CHONGZHIJIJU = 13;
    public static final int CHONGZHIBANGDINGPHONE = 15;
    /**
     * Its value is 14 even though it is declared after 15. Only the values matter, not the order
     * of declaration.
     */
    public static final int XIAOFEIJJILU = 14;
    public static final int YUEDULISHI = 16;
    public static final int SHOUCANGWENZHANG = 17;
    public static final int SOUSUO = 18;
    /**
     * FiveFragment sends this code with the study-point purchase to contents.CHONGZHI and opens
     * the article when the reply comes back.
     */
    public static final int CHONGZHI = 19;
    public static final int CHONGZHIZHIFUBAO = 20;
    public static final int PINJIALIEBIAO = 21;
    public static final int ADDPINLUN= 22;
    public static final int YIGOUMAI = 23;
    public static final int CHANGENAME = 24;
    public static final int HOMEVAPER = 25;
    public static final int SHOUYELANMUTUIJIAN = 26;
    public static final int QIANDAOSTAUE = 27;
    public static final int QIANDAOYES = 28;
    public static final int SHOUYELANMU2 = 29;
    public static final int SHOUYELIEBIAO2 = 30;
    public static final int DATAILSTUIJIAN = 31;
    public static final int FANKUI = 32;
    public static final int DIANJIWENZHANG = 33;
    /**
     * Paired with contents.ZHUANGTAIURL, which points to a different host from every other URL
     * here.
     */
    public static final int ZHUANGTAI = 34;

}
