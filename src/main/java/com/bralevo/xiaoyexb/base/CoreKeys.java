/*
 * Shared constants: keys for saved preferences and stored user data, and request and result codes
 * for the permission, album, camera and check-in point screens. It also holds command codes for
 * music playback and two storage paths. local_file and down_file are plain static fields. They are
 * computed from the external storage directory when the class is first loaded.
 */
package com.bralevo.xiaoyexb.base;

import android.os.Environment;

import java.io.File;

public class CoreKeys {

    public static final String USER_BEAN = "userBean";

    public static final String WALLET_USER_BEAN = "walletUserBean";

    public static final String USER_TOKEN = "userToken";

    public static final String SESSIONID = "sessionid";

    public static final String APP_KEY = "\"YOUR_APP_KEY\"";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String FIRST_IN = "first_in";

    /**
     * Shares the value 100 with WRITE_EXTERNAL_STORAGE and
     * ServerInterface.SD_CARD_READ_PERMISSION, so a permission result that carries 100 cannot be
     * told apart by its code alone.
     */
    public static final int CHECK_CAMERA_PERMISSION = 100;

    /**
     * 表示请求权限设置
     */
    public static final int REQUEST_PERMISSION_SETTING = 101;

    public static final String APK_URL_01 = "http://download.fir.im/v2/app/install/YOUR_APP_ID?download_token=YOUR_DOWNLOAD_TOKEN&source=update";


    //相机照片目录
    public static String local_file = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    //下载的文件
    public static String down_file = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bxtx/";

    /**
     * 从相册获取图片
     */
    public final static int RESULT_LOAD_IMAGE = 0;

    /**
     * The playback command codes 1 to 4 are all distinct, so a switch on them can tell each
     * command apart.
     */
    public static final int PLAT_MUSIC = 1;

    public static final int PAUSE_MUSIC = 2;

    public static final int STOP_MUSIC = 3;

    public static final int PLAT_APP = 4;

    public static final String RUN_SP_KEY = "isRunningBackGround";

    //登录后SP保存信息
    public static final String SAVE_LANGUAGE = "language";

    /**
     * Same string as SAVE_LANGUAGE, so both names read and write one stored entry.
     */
    public static final String LANGUAGE = "language";
    public static final String SP_DEVICES_ID = "sp_devices_id";
    public static final String STATUS_BAR_HEIGHT = "status_bar_height";

    public static final String PROHIBIT_SD_JURISDICTION = "prohibitSdJurisdiction";

    //打开相册
    public static final int OPEN_ALBUM = 8;

    //打开相机
    public static final int OPEN_CAMERA = 9;



    //返回键
    public static final int RESULT_CODE = 5;

    public static final int WRITE_EXTERNAL_STORAGE=100;

    //设置打卡点：打开选点页面的请求码
    public final static int SET_DK = 2000;

    //打卡点选好：选点页面返回的结果码
    public final static int SET_DK_SUCCESSS = 2001;

    /**
     * Charset name in the lowercase form "utf-8".
     */
    public static final String CHARACTER_SET = "utf-8";


}
