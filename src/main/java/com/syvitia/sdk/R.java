package com.syvitia.sdk;

public final class R {
	public static final class attr {
		public static final int adSize=0x7f010011;
		public static final int adSizes=0x7f010012;
		public static final int adUnitId=0x7f010013;
		public static final int cameraBearing=0x7f010015;
		public static final int cameraTargetLat=0x7f010016;
		public static final int cameraTargetLng=0x7f010017;
		public static final int cameraTilt=0x7f010018;
		public static final int cameraZoom=0x7f010019;
		public static final int mapType=0x7f010014;
		public static final int uiCompass=0x7f01001a;
		public static final int uiRotateGestures=0x7f01001b;
		public static final int uiScrollGestures=0x7f01001c;
		public static final int uiTiltGestures=0x7f01001d;
		public static final int uiZoomControls=0x7f01001e;
		public static final int uiZoomGestures=0x7f01001f;
		public static final int useViewLifecycle=0x7f010020;
		public static final int zOrderOnTop=0x7f010021;
	}
	public static final class color {
		public static final int common_action_bar_splitter=0x7f07001d;
		public static final int common_signin_btn_dark_text_default=0x7f070014;
		public static final int common_signin_btn_dark_text_disabled=0x7f070016;
		public static final int common_signin_btn_dark_text_focused=0x7f070017;
		public static final int common_signin_btn_dark_text_pressed=0x7f070015;
		public static final int common_signin_btn_default_background=0x7f07001c;
		public static final int common_signin_btn_light_text_default=0x7f070018;
		public static final int common_signin_btn_light_text_disabled=0x7f07001a;
		public static final int common_signin_btn_light_text_focused=0x7f07001b;
		public static final int common_signin_btn_light_text_pressed=0x7f070019;
		public static final int common_signin_btn_text_dark=0x7f07002b;
		public static final int common_signin_btn_text_light=0x7f07002c;
	}
	public static final class drawable {
		public static final int common_signin_btn_icon_dark=0x7f020012;
		public static final int common_signin_btn_icon_disabled_dark=0x7f020013;
		public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020014;
		public static final int common_signin_btn_icon_disabled_focus_light=0x7f020015;
		public static final int common_signin_btn_icon_disabled_light=0x7f020016;
		public static final int common_signin_btn_icon_focus_dark=0x7f020017;
		public static final int common_signin_btn_icon_focus_light=0x7f020018;
		public static final int common_signin_btn_icon_light=0x7f020019;
		public static final int common_signin_btn_icon_normal_dark=0x7f02001a;
		public static final int common_signin_btn_icon_normal_light=0x7f02001b;
		public static final int common_signin_btn_icon_pressed_dark=0x7f02001c;
		public static final int common_signin_btn_icon_pressed_light=0x7f02001d;
		public static final int common_signin_btn_text_dark=0x7f02001e;
		public static final int common_signin_btn_text_disabled_dark=0x7f02001f;
		public static final int common_signin_btn_text_disabled_focus_dark=0x7f020020;
		public static final int common_signin_btn_text_disabled_focus_light=0x7f020021;
		public static final int common_signin_btn_text_disabled_light=0x7f020022;
		public static final int common_signin_btn_text_focus_dark=0x7f020023;
		public static final int common_signin_btn_text_focus_light=0x7f020024;
		public static final int common_signin_btn_text_light=0x7f020025;
		public static final int common_signin_btn_text_normal_dark=0x7f020026;
		public static final int common_signin_btn_text_normal_light=0x7f020027;
		public static final int common_signin_btn_text_pressed_dark=0x7f020028;
		public static final int common_signin_btn_text_pressed_light=0x7f020029;
		public static final int ic_launcher=0x7f020034;
		public static final int ic_plusone_medium_off_client=0x7f020035;
		public static final int ic_plusone_small_off_client=0x7f020036;
		public static final int ic_plusone_standard_off_client=0x7f020037;
		public static final int ic_plusone_tall_off_client=0x7f020038;
		public static final int ic_stat_gcm=0x7f020039;
	}
	public static final class id {
		public static final int hybrid=0x7f0a0006;
		public static final int none=0x7f0a0002;
		public static final int normal=0x7f0a0003;
		public static final int satellite=0x7f0a0004;
		public static final int terrain=0x7f0a0005;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f0b0000;
	}
	public static final class string {
		public static final int action_settings=0x7f05005c;
		
		public static final int already_registered=0x7f050067;
		public static final int hello_world=0x7f05005d;
		public static final int switchbutton=0x7f05005e;
		public static final int auth_client_needs_enabling_title=0x7f050056;
		public static final int auth_client_needs_installation_title=0x7f050057;
		public static final int auth_client_needs_update_title=0x7f050058;
		public static final int auth_client_play_services_err_notification_msg=0x7f050059;
		public static final int auth_client_requested_by_msg=0x7f05005a;
		public static final int auth_client_using_bad_version_title=0x7f050055;
		public static final int billing_failed=0x7f050061;
		public static final int billing_success=0x7f050062;
		public static final int billing_version=0x7f050063;
		public static final int app_name=0x7f05005b;
		public static final int welcome=0x7f050065;
		public static final int common_google_play_services_enable_button=0x7f050047;
		public static final int common_google_play_services_enable_text=0x7f050046;
		public static final int common_google_play_services_enable_title=0x7f050045;
		public static final int common_google_play_services_install_button=0x7f050044;
		public static final int common_google_play_services_install_text_phone=0x7f050042;
		public static final int common_google_play_services_install_text_tablet=0x7f050043;
		public static final int common_google_play_services_install_title=0x7f050041;
		public static final int common_google_play_services_invalid_account_text=0x7f05004d;
		public static final int common_google_play_services_invalid_account_title=0x7f05004c;
		public static final int common_google_play_services_network_error_text=0x7f05004b;
		public static final int common_google_play_services_network_error_title=0x7f05004a;
		public static final int common_google_play_services_unknown_issue=0x7f05004e;
		public static final int common_google_play_services_unsupported_date_text=0x7f050051;
		public static final int common_google_play_services_unsupported_text=0x7f050050;
		public static final int common_google_play_services_unsupported_title=0x7f05004f;
		public static final int common_google_play_services_update_button=0x7f050052;
		public static final int common_google_play_services_update_text=0x7f050049;
		public static final int common_google_play_services_update_title=0x7f050048;
		public static final int common_signin_button_text=0x7f050053;
		public static final int common_signin_button_text_long=0x7f050054;
		public static final int error_config=0x7f050066;
		public static final int gcm_deleted=0x7f05006d;
		public static final int gcm_error=0x7f05006b;
		public static final int gcm_message=0x7f05006a;
		public static final int gcm_recoverable_error=0x7f05006c;
		public static final int gcm_registered=0x7f050068;
		public static final int gcm_unregistered=0x7f050069;
		public static final int gcmdisplay1=0x7f050077;
		public static final int options_clear=0x7f050075;
		public static final int options_exit=0x7f050076;
		public static final int options_register=0x7f050073;
		public static final int options_unregister=0x7f050074;
		public static final int server_register_error=0x7f050071;
		public static final int server_registered=0x7f05006f;
		public static final int server_registering=0x7f05006e;
		public static final int server_unregister_error=0x7f050072;
		public static final int server_unregistered=0x7f050070;
		public static final int title_activity_demo_gcm=0x7f050078;
		public static final int title_activity_index=0x7f050064;
		public static final int title_activity_login_demo=0x7f05005f;
		public static final int title_activity_pay=0x7f050060;
		public static final int title_activity_product_demo=0x7f050079;
		public static final int title_activity_switch=0x7f05007a;
		public static final int title_activity_switch_account=0x7f05007b;
		public static final int title_activity_switchs=0x7f05007d;
		public static final int title_activity_switchs_demo=0x7f05007e;
		public static final int title_activity_swiths_count=0x7f05007c;
		public static final int title_activity_xxxx=0x7f05007f;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f08002b;
		public static final int AppTheme=0x7f08002c;
	}
	public static final class styleable {
		public static final int[] AdsAttrs={
			0x7f010011,0x7f010012,0x7f010013
		};
		public static final int AdsAttrs_adSize=0;
		public static final int AdsAttrs_adSizes=1;
		public static final int AdsAttrs_adUnitId=2;
		public static final int[] MapAttrs={
			0x7f010014,0x7f010015,0x7f010016,0x7f010017,
			0x7f010018,0x7f010019,0x7f01001a,0x7f01001b,
			0x7f01001c,0x7f01001d,0x7f01001e,0x7f01001f,
			0x7f010020,0x7f010021
		};
		public static final int MapAttrs_cameraBearing=1;
		public static final int MapAttrs_cameraTargetLat=2;
		public static final int MapAttrs_cameraTargetLng=3;
		public static final int MapAttrs_cameraTilt=4;
		public static final int MapAttrs_cameraZoom=5;
		public static final int MapAttrs_mapType=0;
		public static final int MapAttrs_uiCompass=6;
		public static final int MapAttrs_uiRotateGestures=7;
		public static final int MapAttrs_uiScrollGestures=8;
		public static final int MapAttrs_uiTiltGestures=9;
		public static final int MapAttrs_uiZoomControls=10;
		public static final int MapAttrs_uiZoomGestures=11;
		public static final int MapAttrs_useViewLifecycle=12;
		public static final int MapAttrs_zOrderOnTop=13;
	};
}
