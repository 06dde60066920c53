/*
 * Holds one ad configuration as plain values. The constructor sets every field from its arguments,
 * and the class has only getters, so nothing here changes a field after construction. No value is
 * checked or defaulted: strings may be null, and numbers may be anything the caller passes. The ad
 * dialogs read their close-label sizes and their ad code id from it. The tests expect
 * FuMiAd.sConfig to stay null when no config was obtained, and every job then answers with an
 * error.
 */
package pro.elrevio.fumiad;

/**
 * 后台返回的广告配置
 */
public class FuMiUserBean {
    /**
     * These two flags are stored as given and read through isHasVideo and isHasVoice, which follow
     * the is-prefix convention for boolean getters.
     */
    private boolean hasVideo;
    private boolean hasVoice;
    /**
     * These are ids for the csj network, one per slot. FumiBaseAdDialog passes csj_yuanShengShu as
     * the code id of the ad it loads.
     */
    private String csj_appId;
    private String csj_appName;
    private String csj_shiPin;
    private String csj_kaiPing;
    private String csj_banner;
    private String csj_yuanShengShu;
    private String csj_yuanShengHeng;
    private String csj_chaPing;
    private String csj_jiLi;
    /**
     * These are the same slots for the gdt network. Only the kaiPing one has an Id suffix, as
     * gdt_kaiPingId, and its getter keeps that name.
     */
    private String gdt_appId;
    private String gdt_kaiPingId;
    private String gdt_banner;
    private String gdt_yuanShengShu;
    private String gdt_yuanShengHeng;
    private String gdt_chaPing;
    private String gdt_jiLi;
    /**
     * These doubles are stored without any range check. One is spelled gailv_yuanShengHeng with a
     * lowercase l, and its getter repeats that spelling as getGailv_yuanShengHeng.
     */
    private double gaiLv_kaiPing;
    private double gaiLv_banner;
    private double gailv_yuanShengHeng;
    private double gaiLv_yuanShengShu;
    private double gaiLv_chaPing;
    private double gaiLv_jiLi;
    /**
     * These integers are stored as given; no unit or range is enforced in this class.
     */
    private int daXiao_kaiPing_tiaoGuo;
    private int daXiao_kaiPing_yinYing;
    private int daXiao_tanChuang_tiaoGuo;
    private int daXiao_tanChuang_yinYing;
    private int xin_daXiao_tanChuan_guan_guan;
    private int xin_daXiao_tanChuan_guan_yinYing;
    private int xin_daXiao_kaiPing_kuan;
    private int xin_daXiao_kaiPing_gao;
    /**
     * The ad dialogs read these sizes as dp. FumiAdDialog sizes its close label tanchaung_kuan by
     * tanchaung_gao, and FumiAdDialogNoTime uses tanChuang_x for both sides. The spelling
     * tanchaung in the first two differs from tanChuang elsewhere, and the getters keep each
     * spelling.
     */
    private int xin_daXiao_tanchaung_kuan;
    private int xin_daXiao_tanchaung_gao;
    private int xin_daXiao_tanChuang_x;

    /**
     * All parameters are positional, and many share a type, so swapping two String, double or int
     * arguments still compiles and silently stores the wrong value. Callers must pass the
     * arguments in exactly this order, which matches the field order above.
     */
    public FuMiUserBean(boolean hasVideo, boolean hasVoice, String csj_appId, String csj_appName, String csj_shiPin, String csj_kaiPing, String csj_banner, String csj_yuanShengShu, String csj_yuanShengHeng, String csj_chaPing, String csj_jiLi, String gdt_appId, String gdt_kaiPingId, String gdt_banner, String gdt_yuanShengShu, String gdt_yuanShengHeng, String gdt_chaPing, String gdt_jiLi, double gaiLv_kaiPing, double gaiLv_banner, double gailv_yuanShengHeng, double gaiLv_yuanShengShu, double gaiLv_chaPing, double gaiLv_jiLi, int daXiao_kaiPing_tiaoGuo, int daXiao_kaiPing_yinYing, int daXiao_tanChuang_tiaoGuo, int daXiao_tanChuang_yinYing, int xin_daXiao_tanChuan_guan_guan, int xin_daXiao_tanChuan_guan_yinYing, int xin_daXiao_kaiPing_kuan, int xin_daXiao_kaiPing_gao, int xin_daXiao_tanchaung_kuan, int xin_daXiao_tanchaung_gao, int xin_daXiao_tanChuang_x) {
        this.hasVideo = hasVideo;
        this.hasVoice = hasVoice;
        this.csj_appId = csj_appId;
        this.csj_appName = csj_appName;
        this.csj_shiPin = csj_shiPin;
        this.csj_kaiPing = csj_kaiPing;
        this.csj_banner = csj_banner;
        this.csj_yuanShengShu = csj_yuanShengShu;
        this.csj_yuanShengHeng = csj_yuanShengHeng;
        this.csj_chaPing = csj_chaPing;
        this.csj_jiLi = csj_jiLi;
        this.gdt_appId = gdt_appId;
        this.gdt_kaiPingId = gdt_kaiPingId;
        this.gdt_banner = gdt_banner;
        this.gdt_yuanShengShu = gdt_yuanShengShu;
        this.gdt_yuanShengHeng = gdt_yuanShengHeng;
        this.gdt_chaPing = gdt_chaPing;
        this.gdt_jiLi = gdt_jiLi;
        this.gaiLv_kaiPing = gaiLv_kaiPing;
        this.gaiLv_banner = gaiLv_banner;
        this.gailv_yuanShengHeng = gailv_yuanShengHeng;
        this.gaiLv_yuanShengShu = gaiLv_yuanShengShu;
        this.gaiLv_chaPing = gaiLv_chaPing;
        this.gaiLv_jiLi = gaiLv_jiLi;
        this.daXiao_kaiPing_tiaoGuo = daXiao_kaiPing_tiaoGuo;
        this.daXiao_kaiPing_yinYing = daXiao_kaiPing_yinYing;
        this.daXiao_tanChuang_tiaoGuo = daXiao_tanChuang_tiaoGuo;
        this.daXiao_tanChuang_yinYing = daXiao_tanChuang_yinYing;
        this.xin_daXiao_tanChuan_guan_guan = xin_daXiao_tanChuan_guan_guan;
        this.xin_daXiao_tanChuan_guan_yinYing = xin_daXiao_tanChuan_guan_yinYing;
        this.xin_daXiao_kaiPing_kuan = xin_daXiao_kaiPing_kuan;
        this.xin_daXiao_kaiPing_gao = xin_daXiao_kaiPing_gao;
        this.xin_daXiao_tanchaung_kuan = xin_daXiao_tanchaung_kuan;
        this.xin_daXiao_tanchaung_gao = xin_daXiao_tanchaung_gao;
        this.xin_daXiao_tanChuang_x = xin_daXiao_tanChuang_x;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public boolean isHasVoice() {
        return hasVoice;
    }

    public String getCsj_appId() {
        return csj_appId;
    }

    public String getCsj_appName() {
        return csj_appName;
    }

    public String getCsj_shiPin() {
        return csj_shiPin;
    }

    public String getCsj_kaiPing() {
        return csj_kaiPing;
    }

    public String getCsj_banner() {
        return csj_banner;
    }

    /**
     * FumiBaseAdDialog uses this as the code id of the native ad loaded into both dialogs.
     */
    public String getCsj_yuanShengShu() {
        return csj_yuanShengShu;
    }

    public String getCsj_yuanShengHeng() {
        return csj_yuanShengHeng;
    }

    public String getCsj_chaPing() {
        return csj_chaPing;
    }

    public String getCsj_jiLi() {
        return csj_jiLi;
    }

    public String getGdt_appId() {
        return gdt_appId;
    }

    public String getGdt_kaiPingId() {
        return gdt_kaiPingId;
    }

    public String getGdt_banner() {
        return gdt_banner;
    }

    public String getGdt_yuanShengShu() {
        return gdt_yuanShengShu;
    }

    public String getGdt_yuanShengHeng() {
        return gdt_yuanShengHeng;
    }

    public String getGdt_chaPing() {
        return gdt_chaPing;
    }

    public String getGdt_jiLi() {
        return gdt_jiLi;
    }

    public double getGaiLv_kaiPing() {
        return gaiLv_kaiPing;
    }

    public double getGaiLv_banner() {
        return gaiLv_banner;
    }

    public double getGailv_yuanShengHeng() {
        return gailv_yuanShengHeng;
    }

    public double getGaiLv_yuanShengShu() {
        return gaiLv_yuanShengShu;
    }

    public double getGaiLv_chaPing() {
        return gaiLv_chaPing;
    }

    public double getGaiLv_jiLi() {
        return gaiLv_jiLi;
    }

    public int getXin_daXiao_kaiPing_kuan() {
        return xin_daXiao_kaiPing_kuan;
    }

    public int getXin_daXiao_kaiPing_gao() {
        return xin_daXiao_kaiPing_gao;
    }

    public int getXin_daXiao_tanchaung_kuan() {
        return xin_daXiao_tanchaung_kuan;
    }

    public int getXin_daXiao_tanchaung_gao() {
        return xin_daXiao_tanchaung_gao;
    }

    /**
     * This is a single value used for both width and height of the untimed dialog's close label;
     * for example, 20 gives 40 px at density 2.
     */
    public int getXin_daXiao_tanChuang_x() {
        return xin_daXiao_tanChuang_x;
    }
}
