package com.obtalor.inf;

public final class R {
    private R() {}
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int icon = 2130837530;
        public static final int jsdk_base_tips_board = 2130837531;
        public static final int jsdk_base_tips_close = 2130837532;
        public static final int layout_board = 2130837533;
        public static final int ltpay_close = 2130837534;
        public static final int ltpay_common2_btn_disable = 2130837535;
        public static final int ltpay_common2_btn_normal = 2130837536;
        public static final int ltpay_common2_btn_pressed = 2130837537;
        public static final int ltpay_drawable_btn_bg_color2 = 2130837538;
        public static final int ltpay_drawable_btn_text_color2 = 2130837539;
        public static final int ltpay_drawable_edit_color = 2130837540;
        public static final int ltpay_drawable_ui_bg = 2130837541;
        public static final int quicklogin_close = 2130837910;
        public static final int sdk_back = 2130837913;
        public static final int sdk_checked_bg = 2130837914;
        public static final int sdk_close = 2130837915;
        public static final int sdk_drawable_1 = 2130837916;
        public static final int sdk_drawable_2 = 2130837917;
        public static final int sdk_drawable_round_input = 2130837918;
        public static final int sdk_logig_bg = 2130837919;
        public static final int sdk_nochecked_bg = 2130837920;
        public static final int sdk_pwd_notsee = 2130837921;
        public static final int sdk_pwd_see = 2130837922;
        public static final int unity_static_splash = 2130837925;
    }

    public static final class id {
        public static final int ltcertifiaction_btn_submit = 2131296265;
        public static final int ltcertifiaction_cid = 2131296264;
        public static final int ltcertifiaction_close = 2131296262;
        public static final int ltcertifiaction_edit_account = 2131296263;
        public static final int ltcertifiaction_header = 2131296261;
        public static final int ltlogin_btn_login = 2131296270;
        public static final int ltlogin_edit_account = 2131296267;
        public static final int ltlogin_edit_password = 2131296268;
        public static final int ltlogin_getVerification_Code = 2131296269;
        public static final int ltlogin_guest_mode = 2131296271;
        public static final int ltlogin_guestmode = 2131296277;
        public static final int ltlogin_header = 2131296266;
        public static final int ltlogin_quick_reg = 2131296276;
        public static final int ltlogin_quick_register = 2131296272;
        public static final int ltlogin_quickregister_body = 2131296274;
        public static final int ltlogin_start_game = 2131296275;
        public static final int ltpay_header = 2131296256;
        public static final int ltpay_title = 2131296273;
        public static final int ltprevent_commit = 2131296280;
        public static final int ltprevent_content = 2131296279;
        public static final int ltprevent_title = 2131296278;
        public static final int sdk_agree_tv_comfirm = 2131296281;
        public static final int sdk_agree_tv_protocol = 2131296282;
        public static final int sdk_bind_phone_btn_smscode = 2131296289;
        public static final int sdk_bind_phone_et_phone = 2131296286;
        public static final int sdk_bind_phone_et_pwd = 2131296287;
        public static final int sdk_bind_phone_et_smscode = 2131296288;
        public static final int sdk_bind_phone_et_username = 2131296285;
        public static final int sdk_bind_phone_iv_back = 2131296284;
        public static final int sdk_bind_phone_rl_content = 2131296283;
        public static final int sdk_bind_phone_tv_commit = 2131296290;
        public static final int sdk_confirm_tv_bind = 2131296293;
        public static final int sdk_confirm_tv_pwd = 2131296292;
        public static final int sdk_confirm_tv_start = 2131296294;
        public static final int sdk_confirm_tv_username = 2131296291;
        public static final int sdk_forget_btn_smscode = 2131296300;
        public static final int sdk_forget_et_newpwd = 2131296301;
        public static final int sdk_forget_et_phone = 2131296298;
        public static final int sdk_forget_et_smscode = 2131296299;
        public static final int sdk_forget_et_username = 2131296296;
        public static final int sdk_forget_iv_back = 2131296295;
        public static final int sdk_forget_pwd_ll = 2131296297;
        public static final int sdk_forget_tv_commit = 2131296302;
        public static final int sdk_login_et_pwd = 2131296304;
        public static final int sdk_login_et_username = 2131296303;
        public static final int sdk_login_iv_visiable = 2131296305;
        public static final int sdk_login_tv_bindphone = 2131296310;
        public static final int sdk_login_tv_commit = 2131296306;
        public static final int sdk_login_tv_guest = 2131296309;
        public static final int sdk_login_tv_reg = 2131296307;
        public static final int sdk_login_tv_updatepwd = 2131296308;
        public static final int sdk_reg_btn_protocol = 2131296314;
        public static final int sdk_reg_et_pwd = 2131296313;
        public static final int sdk_reg_et_username = 2131296312;
        public static final int sdk_reg_iv_back = 2131296311;
        public static final int sdk_reg_tv_commit = 2131296317;
        public static final int sdk_reg_tv_private = 2131296316;
        public static final int sdk_reg_tv_server = 2131296315;
        public static final int sdk_server_iv_confirm = 2131296319;
        public static final int sdk_server_tv_content = 2131296318;
        public static final int sdk_tip_iv_close = 2131296321;
        public static final int sdk_tip_tv_comfirm = 2131296323;
        public static final int sdk_tip_tv_text = 2131296322;
        public static final int sdk_tip_tv_title = 2131296320;
        public static final int sdk_updatepwd_et_pwd = 2131296326;
        public static final int sdk_updatepwd_et_pwdagain = 2131296328;
        public static final int sdk_updatepwd_et_username = 2131296325;
        public static final int sdk_updatepwd_iv_close = 2131296324;
        public static final int sdk_updatepwd_iv_pwdagainvisiable = 2131296329;
        public static final int sdk_updatepwd_iv_pwdvisiable = 2131296327;
        public static final int sdk_updatepwd_tv_commit = 2131296330;
        public static final int tips_body = 2131296259;
        public static final int tips_button = 2131296260;
        public static final int tips_colse = 2131296258;
        public static final int tips_title = 2131296257;
    }

    public static final class layout {
        public static final int jsdk_base_tips_dialog = 2130903054;
        public static final int ltpay_layout_certifiaction = 2130903055;
        public static final int ltpay_layout_certifiaction2 = 2130903056;
        public static final int ltpay_layout_certifiaction3 = 2130903057;
        public static final int ltpay_layout_login = 2130903058;
        public static final int ltpay_layout_quickregister = 2130903059;
        public static final int ltpay_layout_tip_quickregister = 2130903060;
        public static final int ltpay_layout_tips = 2130903061;
        public static final int ltpay_layout_tips2 = 2130903062;
        public static final int sdk_agree_layout = 2130903219;
        public static final int sdk_bind_phone_layout = 2130903220;
        public static final int sdk_confirm_bind_phone_layout = 2130903221;
        public static final int sdk_forget_pwd_layout = 2130903222;
        public static final int sdk_login_layout = 2130903223;
        public static final int sdk_reg_layout = 2130903224;
        public static final int sdk_server_layout = 2130903225;
        public static final int sdk_tip_layout = 2130903226;
        public static final int sdk_update_pwd_layout = 2130903227;
    }

    public static final class string {
        public static final int app_name = 2131558401;
    }

    public static final class style {
        public static final int UnityThemeSelector = 2131624001;
    }

    public static final class xml {
        public static final int network_security_config = 2131034114;
        public static final int ywfile_paths = 2131034116;
    }
}
