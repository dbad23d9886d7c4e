package com.solremex.vpn;

public final class R {
  private R() { }
  
  public static final class array {
    private array() { }
    
    public static final int simple_route=0x7f030000;
  }
  
  public static final class attr {
    private attr() { }
    
    public static final int gnt_template_type=0x7f040220;
  }
  
  public static final class color {
    private color() { }
    
    public static final int black=0x7f060021;
    
    public static final int black_overlay=0x7f060022;
    
    public static final int gnt_ad_green=0x7f06007d;
    
    public static final int gnt_black=0x7f06007e;
    
    public static final int gnt_blue=0x7f06007f;
    
    public static final int gnt_gray=0x7f060080;
    
    public static final int gnt_green=0x7f060081;
    
    public static final int gnt_outline=0x7f060082;
    
    public static final int gnt_red=0x7f060083;
    
    public static final int gnt_test_background_color=0x7f060084;
    
    public static final int gnt_test_background_color_2=0x7f060085;
    
    public static final int gnt_white=0x7f060086;
    
    public static final int grey=0x7f060087;
    
    public static final int ic_launcher_background=0x7f06008a;
    
    public static final int orange=0x7f0602fe;
    
    public static final int white=0x7f060315;
  }
  
  public static final class dimen {
    private dimen() { }
    
    public static final int gnt_ad_indicator_bar_height=0x7f0700a5;
    
    public static final int gnt_ad_indicator_bottom_margin=0x7f0700a6;
    
    public static final int gnt_ad_indicator_height=0x7f0700a7;
    
    public static final int gnt_ad_indicator_text_size=0x7f0700a8;
    
    public static final int gnt_ad_indicator_top_margin=0x7f0700a9;
    
    public static final int gnt_ad_indicator_width=0x7f0700aa;
    
    public static final int gnt_default_margin=0x7f0700ab;
    
    public static final int gnt_media_view_weight=0x7f0700ac;
    
    public static final int gnt_medium_cta_button_height=0x7f0700ad;
    
    public static final int gnt_medium_template_bottom_weight=0x7f0700ae;
    
    public static final int gnt_medium_template_top_weight=0x7f0700af;
    
    public static final int gnt_no_margin=0x7f0700b0;
    
    public static final int gnt_no_size=0x7f0700b1;
    
    public static final int gnt_small_cta_button_height=0x7f0700b2;
    
    public static final int gnt_small_margin=0x7f0700b3;
    
    public static final int gnt_text_row_weight=0x7f0700b4;
    
    public static final int gnt_text_size_large=0x7f0700b5;
    
    public static final int gnt_text_size_small=0x7f0700b6;
  }
  
  public static final class drawable {
    private drawable() { }
    
    public static final int background_btn_clicked=0x7f08007c;
    
    public static final int background_btn_unclicked=0x7f08007d;
    
    public static final int checkbox_selected=0x7f080086;
    
    public static final int checkbox_selector=0x7f080087;
    
    public static final int checkbox_unselected=0x7f080088;
    
    public static final int close_prem_btn=0x7f080089;
    
    public static final int country_back=0x7f0800b4;
    
    public static final int country_back_unclicked=0x7f0800b5;
    
    public static final int dot_select=0x7f0800bb;
    
    public static final int dot_unselect=0x7f0800bc;
    
    public static final int frame=0x7f0800bd;
    
    public static final int free_ic=0x7f0800be;
    
    public static final int gnt_outline_shape=0x7f0800bf;
    
    public static final int gnt_rounded_corners_shape=0x7f0800c0;
    
    public static final int home_btn=0x7f0800c3;
    
    public static final int ic_launcher_background=0x7f0800c8;
    
    public static final int ic_launcher_foreground=0x7f0800c9;
    
    public static final int ic_vpn=0x7f0800d2;
    
    public static final int map_ic=0x7f0800df;
    
    public static final int onboard1=0x7f080125;
    
    public static final int onboard2=0x7f080126;
    
    public static final int onboard3=0x7f080127;
    
    public static final int onboard4=0x7f080128;
    
    public static final int onboard5=0x7f080129;
    
    public static final int prem_ic=0x7f08012a;
    
    public static final int servers_btn=0x7f08012b;
    
    public static final int settings_btn=0x7f08012c;
    
    public static final int share_btn=0x7f08012d;
    
    public static final int smile=0x7f08012e;
    
    public static final int us_flag=0x7f080132;
  }
  
  public static final class id {
    private id() { }
    
    public static final int accept_btn=0x7f09000f;
    
    public static final int ad_advertiser=0x7f090048;
    
    public static final int ad_app_icon=0x7f090049;
    
    public static final int ad_body=0x7f09004a;
    
    public static final int ad_call_to_action=0x7f09004b;
    
    public static final int ad_headline=0x7f09004c;
    
    public static final int ad_media=0x7f09004d;
    
    public static final int ad_notification_view=0x7f09004e;
    
    public static final int ad_price=0x7f09004f;
    
    public static final int ad_stars=0x7f090050;
    
    public static final int ad_store=0x7f090051;
    
    public static final int adview=0x7f090055;
    
    public static final int amsterdam_server=0x7f09005b;
    
    public static final int animationView=0x7f09005e;
    
    public static final int australia_server=0x7f090064;
    
    public static final int background=0x7f09006a;
    
    public static final int board_txt=0x7f090071;
    
    public static final int body=0x7f090072;
    
    public static final int checkbox_amsterdam=0x7f09008e;
    
    public static final int checkbox_australia=0x7f09008f;
    
    public static final int checkbox_chicago=0x7f090090;
    
    public static final int checkbox_japan=0x7f090091;
    
    public static final int checkbox_singapore=0x7f090092;
    
    public static final int checkbox_taiwan=0x7f090093;
    
    public static final int chicago_server=0x7f090095;
    
    public static final int close_app=0x7f09009c;
    
    public static final int close_prem_btn=0x7f09009d;
    
    public static final int connect_btn=0x7f0900ad;
    
    public static final int connect_server_btn=0x7f0900ae;
    
    public static final int connection_anim_layout=0x7f0900af;
    
    public static final int container=0x7f0900b1;
    
    public static final int content=0x7f0900b2;
    
    public static final int continue_btn=0x7f0900b5;
    
    public static final int country_ic=0x7f0900ba;
    
    public static final int country_txt=0x7f0900bb;
    
    public static final int cta=0x7f0900bd;
    
    public static final int dot1=0x7f0900d8;
    
    public static final int dot2=0x7f0900d9;
    
    public static final int dot3=0x7f0900da;
    
    public static final int dot4=0x7f0900db;
    
    public static final int dot5=0x7f0900dc;
    
    public static final int fist_plan=0x7f0900fb;
    
    public static final int headline=0x7f090112;
    
    public static final int home_btn=0x7f090116;
    
    public static final int icon=0x7f090119;
    
    public static final int ip_txt=0x7f090127;
    
    public static final int japan_server=0x7f09012a;
    
    public static final int loading_layout=0x7f090139;
    
    public static final int main_screen=0x7f09013c;
    
    public static final int media_view=0x7f090157;
    
    public static final int middle=0x7f09015a;
    
    public static final int my_template=0x7f09017b;
    
    public static final int native_ad_view=0x7f09017c;
    
    public static final int navigation_bottom=0x7f090183;
    
    public static final int next_btn=0x7f090189;
    
    public static final int onboard_img=0x7f090195;
    
    public static final int prem_accept_btn=0x7f0901b7;
    
    public static final int prem_container=0x7f0901b8;
    
    public static final int prem_first_check=0x7f0901b9;
    
    public static final int prem_privacy_frame=0x7f0901ba;
    
    public static final int prem_second_check=0x7f0901bb;
    
    public static final int prem_txt=0x7f0901bc;
    
    public static final int prem_webView=0x7f0901bd;
    
    public static final int premium_screen=0x7f0901be;
    
    public static final int primary=0x7f0901c0;
    
    public static final int privacy_btn=0x7f0901c1;
    
    public static final int privacy_frame=0x7f0901c2;
    
    public static final int privacy_prem_btn=0x7f0901c3;
    
    public static final int rateus_btn=0x7f0901c8;
    
    public static final int rating_bar=0x7f0901c9;
    
    public static final int restore_btn=0x7f0901ce;
    
    public static final int restore_prem_btn=0x7f0901cf;
    
    public static final int row_two=0x7f0901d8;
    
    public static final int secondary=0x7f0901ed;
    
    public static final int servers_btn=0x7f0901f1;
    
    public static final int servers_screen=0x7f0901f2;
    
    public static final int settings_btn=0x7f0901f3;
    
    public static final int settings_containing=0x7f0901f4;
    
    public static final int settings_screen=0x7f0901f5;
    
    public static final int share_btn=0x7f0901f6;
    
    public static final int share_btn_sett=0x7f0901f7;
    
    public static final int singapore_server=0x7f0901ff;
    
    public static final int smile=0x7f090204;
    
    public static final int speed_txt=0x7f09020d;
    
    public static final int status_txt=0x7f09021f;
    
    public static final int taiwan_server=0x7f090233;
    
    public static final int terms_btn=0x7f090234;
    
    public static final int terms_prem_btn=0x7f090235;
    
    public static final int webView=0x7f090265;
  }
  
  public static final class layout {
    private layout() { }
    
    public static final int activity_close_app=0x7f0c001c;
    
    public static final int activity_onboarding=0x7f0c001d;
    
    public static final int activity_proxy=0x7f0c001e;
    
    public static final int activity_splash=0x7f0c001f;
    
    public static final int ad_unifed=0x7f0c0020;
    
    public static final int gnt_medium_template_view=0x7f0c0038;
    
    public static final int gnt_small_template_view=0x7f0c0039;
    
    public static final int test=0x7f0c0086;
  }
  
  public static final class mipmap {
    private mipmap() { }
    
    public static final int ic_launcher=0x7f0e0000;
    
    public static final int ic_launcher_foreground=0x7f0e0001;
    
    public static final int ic_launcher_round=0x7f0e0002;
  }
  
  public static final class raw {
    private raw() { }
    
    public static final int premium_subscribe=0x7f100003;
    
    public static final int rocket_connection=0x7f100004;
    
    public static final int spl_loading=0x7f100005;
    
    public static final int splash_anim=0x7f100006;
  }
  
  public static final class string {
    private string() { }
    
    public static final int CONNECT=0x7f110000;
    
    public static final int CONTINUE=0x7f110001;
    
    public static final int Connectingtoyourserver_txt=0x7f110002;
    
    public static final int DISCONNECT=0x7f110003;
    
    public static final int NEXT=0x7f110004;
    
    public static final int Pleasedonotcloseapp_txt=0x7f110005;
    
    public static final int accept=0x7f110021;
    
    public static final int app_name=0x7f110023;
    
    public static final int board_txt_1=0x7f110025;
    
    public static final int board_txt_2=0x7f110026;
    
    public static final int board_txt_3=0x7f110027;
    
    public static final int board_txt_4=0x7f110028;
    
    public static final int board_txt_5=0x7f110029;
    
    public static final int channel_name=0x7f110030;
    
    public static final int close=0x7f110035;
    
    public static final int close_app_txt=0x7f110036;
    
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f110037;
    
    public static final int connection=0x7f110061;
    
    public static final int fb_app_id=0x7f11006b;
    
    public static final int fb_client_token=0x7f11006c;
    
    public static final int gcm_defaultSenderId=0x7f11006d;
    
    public static final int google_api_key=0x7f11006e;
    
    public static final int google_app_id=0x7f11006f;
    
    public static final int google_crash_reporting_api_key=0x7f110070;
    
    public static final int google_storage_bucket=0x7f110071;
    
    public static final int notify_title=0x7f1100da;
    
    public static final int pdnsd_conf=0x7f1100e7;
    
    public static final int premium_txt_1=0x7f1100e8;
    
    public static final int premium_txt_2=0x7f1100e9;
    
    public static final int privacy=0x7f1100ea;
    
    public static final int privacy_txt=0x7f1100eb;
    
    public static final int privacypolicy_txt=0x7f1100ec;
    
    public static final int prof_default=0x7f1100ed;
    
    public static final int project_id=0x7f1100ee;
    
    public static final int rateus_txt=0x7f1100ef;
    
    public static final int restoreapurchase_txt=0x7f1100f0;
    
    public static final int shareapp_txt=0x7f1100fc;
    
    public static final int splash_txt=0x7f1100ff;
    
    public static final int terms=0x7f110101;
    
    public static final int terms_txt=0x7f110102;
  }
  
  public static final class styleable {
    private styleable() { }
    
    public static final int[] TemplateView=new int[]{
        0x7f040220
    };
    public static final int TemplateView_gnt_template_type=0;
  }
}
