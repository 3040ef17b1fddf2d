package com.bc.hygys;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom=0x7f040000;
        public static final int slide_in_from_top=0x7f040001;
        public static final int slide_out_to_bottom=0x7f040002;
        public static final int slide_out_to_top=0x7f040003;
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        public static final int style=0x7f010013;
        public static final int vpiCirclePageIndicatorStyle=0x7f010017;
        public static final int fadeEnabled=0x7f010014;
        public static final int outlineEnabled=0x7f010015;
        public static final int outlineColor=0x7f010016;
    }
    public static final class color {
        public static final int black=0x7f090016;
        public static final int black_2=0x7f090017;
        public static final int black_3=0x7f090018;
        /**  蓝色
          */
        public static final int blue=0x7f090013;
        public static final int blue_2=0x7f090014;
        public static final int blue_3=0x7f090015;
        public static final int common_app_name_color=0x7f09001c;
        public static final int common_bg_color=0x7f09001d;
        public static final int contents_text=0x7f090021;
        public static final int encode_view=0x7f090022;
        public static final int four_tab_grey=0x7f090010;
        public static final int gold=0x7f090002;
        public static final int green=0x7f090012;
        /**  灰色
          */
        public static final int grey=0x7f09000d;
        public static final int halftransparent=0x7f09001a;
        public static final int halftransparent2=0x7f09001b;
        public static final int ivory=0x7f090001;
        public static final int light_grey=0x7f090011;
        public static final int light_skyblue=0x7f09000b;
        public static final int login_hint_text=0x7f090020;
        public static final int login_input_text=0x7f09001f;
        public static final int menu_grey=0x7f09000e;
        public static final int orange=0x7f090003;
        public static final int orange_2=0x7f090004;
        public static final int orange_3=0x7f090005;
        public static final int possible_result_points=0x7f090023;
        public static final int pull_refresh_textview=0x7f09001e;
        /**  红色
          */
        public static final int red=0x7f090006;
        public static final int red_1=0x7f090007;
        public static final int red_2=0x7f090008;
        public static final int red_3=0x7f090009;
        public static final int red_4=0x7f09000a;
        public static final int result_minor_text=0x7f090024;
        public static final int result_points=0x7f090025;
        public static final int result_text=0x7f090026;
        public static final int result_view=0x7f090027;
        public static final int skyblue=0x7f09000c;
        public static final int status_text=0x7f090028;
        public static final int tb_munion_item_force=0x7f09002b;
        public static final int transparent=0x7f090019;
        public static final int viewfinder_laser=0x7f090029;
        public static final int viewfinder_mask=0x7f09002a;
        public static final int warning_tips=0x7f09000f;
        /**  白色
         */
        public static final int white=0x7f090000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070005;
        public static final int activity_vertical_margin=0x7f070006;
        public static final int header_footer_left_right_padding=0x7f070003;
        public static final int header_footer_top_bottom_padding=0x7f070004;
        public static final int indicator_corner_radius=0x7f070001;
        public static final int indicator_internal_padding=0x7f070002;
        public static final int indicator_right_padding=0x7f070000;
    }
    public static final class drawable {
        public static final int about_us=0x7f020000;
        public static final int all_order_state=0x7f020001;
        public static final int amount=0x7f020002;
        public static final int base_data=0x7f020003;
        public static final int bg_password_edittext=0x7f020004;
        public static final int buttom_backgroud=0x7f020005;
        public static final int default_bg=0x7f020006;
        public static final int default_ptr_flip=0x7f020007;
        public static final int default_ptr_rotate=0x7f020008;
        public static final int delivered_order_state=0x7f020009;
        public static final int feedback=0x7f02000a;
        public static final int gl_indicator_autocrop=0x7f02000b;
        public static final int gl_indicator_autocrop2=0x7f02000c;
        public static final int goods_statistics=0x7f02000d;
        public static final int helpful=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int ic_phone=0x7f020010;
        public static final int ic_qr_code_for_down_load=0x7f020011;
        public static final int icon_down=0x7f020012;
        /**   下拉箭头图片
          */
        public static final int icon_pull_down_arrow=0x7f020013;
        public static final int indicator_arrow=0x7f020014;
        public static final int indicator_bg_bottom=0x7f020015;
        public static final int indicator_bg_top=0x7f020016;
        public static final int insert_line=0x7f020017;
        public static final int insert_line_frame=0x7f020018;
        public static final int list_line=0x7f020019;
        public static final int login_frame=0x7f02001a;
        public static final int logo=0x7f02001b;
        public static final int main_checked=0x7f02001c;
        public static final int main_text_selector=0x7f02001d;
        public static final int main_uncheck=0x7f02001e;
        public static final int me=0x7f02001f;
        public static final int me_selected=0x7f020020;
        public static final int me_state=0x7f020021;
        public static final int menu_bar_backgroud=0x7f020022;
        public static final int message=0x7f020023;
        public static final int message_redcircle=0x7f020024;
        public static final int message_selected=0x7f020025;
        public static final int message_state=0x7f020026;
        public static final int more=0x7f020027;
        public static final int order=0x7f020028;
        public static final int order_backgroud=0x7f020029;
        public static final int order_doing=0x7f02002a;
        public static final int order_doing_center=0x7f02002b;
        public static final int order_doing_center_selected=0x7f02002c;
        public static final int order_doing_left=0x7f02002d;
        public static final int order_doing_left_selected=0x7f02002e;
        public static final int order_doing_right=0x7f02002f;
        public static final int order_doing_right_selected=0x7f020030;
        public static final int order_doing_text_selector=0x7f020031;
        public static final int order_exchange=0x7f020032;
        public static final int order_history=0x7f020033;
        public static final int order_quantity=0x7f020034;
        public static final int order_selected=0x7f020035;
        public static final int order_state=0x7f020036;
        public static final int order_statistics=0x7f020037;
        public static final int pop_e=0x7f020038;
        public static final int progressbar_bg=0x7f020039;
        public static final int qrcode_scan_line=0x7f02003a;
        public static final int reback=0x7f02003b;
        public static final int register_frame=0x7f02003c;
        public static final int rotate=0x7f02003d;
        public static final int setting=0x7f02003e;
        public static final int shape_soild_white_stroke_black=0x7f02003f;
        public static final int solid_white_stroke_black=0x7f020040;
        public static final int tb_munion_icon=0x7f020041;
        public static final int tb_munion_item_selector=0x7f020042;
        public static final int test_heng=0x7f020043;
        public static final int top_line=0x7f020044;
        public static final int tv_grey_selector=0x7f020045;
        public static final int tv_selector=0x7f020046;
        public static final int umeng_common_gradient_green=0x7f020047;
        public static final int umeng_common_gradient_orange=0x7f020048;
        public static final int umeng_common_gradient_red=0x7f020049;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02004a;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02004b;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02004c;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02004d;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02004e;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02004f;
        /**   取消按钮获取焦点的背景  
    */
        public static final int umeng_update_button_cancel_bg_focused=0x7f020050;
        /**  取消按钮 未点击时的背景  
    */
        public static final int umeng_update_button_cancel_bg_normal=0x7f020051;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020052;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020053;
        public static final int umeng_update_button_check_selector=0x7f020054;
        public static final int umeng_update_button_close_bg_selector=0x7f020055;
        /**    获取焦点时      立即更新 按钮的背景 
    */
        public static final int umeng_update_button_ok_bg_focused=0x7f020056;
        /**   立即更新 按钮没有点击时   的背景  
    */
        public static final int umeng_update_button_ok_bg_normal=0x7f020057;
        public static final int umeng_update_button_ok_bg_selector=0x7f020058;
        /**   立即更新 点击时的背景         
    */
        public static final int umeng_update_button_ok_bg_tap=0x7f020059;
        public static final int umeng_update_close_bg_normal=0x7f02005a;
        public static final int umeng_update_close_bg_tap=0x7f02005b;
        /**   自动更新更新对话框的背景    
    */
        public static final int umeng_update_dialog_bg=0x7f02005c;
        /**   自动更新提示框标题背景     
    */
        public static final int umeng_update_title_bg=0x7f02005d;
        public static final int umeng_update_wifi_disable=0x7f02005e;
        public static final int undelivered_order_state=0x7f02005f;
        public static final int version_record=0x7f020060;
        public static final int welcome=0x7f020061;
    }
    public static final class id {
        public static final int accordion=0x7f060017;
        public static final int action_settings=0x7f06011a;
        public static final int ad_image=0x7f060104;
        public static final int all_order_button=0x7f060070;
        public static final int back=0x7f06001f;
        public static final int baseinformation_Supplieraddress=0x7f06008f;
        public static final int baseinformation_bizScopes=0x7f060090;
        public static final int baseinformation_brands=0x7f060092;
        public static final int baseinformation_deliverMobile=0x7f060095;
        public static final int baseinformation_deliverName=0x7f060094;
        public static final int baseinformation_legalPerson=0x7f06008b;
        public static final int baseinformation_legalPersonMobile=0x7f06008c;
        public static final int baseinformation_loginname=0x7f060089;
        public static final int baseinformation_salesName=0x7f06008e;
        public static final int baseinformation_supplierName=0x7f06008a;
        public static final int baseinformation_tel=0x7f06008d;
        public static final int baseinformation_triggerPrice=0x7f060091;
        public static final int both=0x7f060003;
        public static final int bt_shoporder_detail_1=0x7f0600c7;
        public static final int bt_shoporder_detail_2=0x7f0600c8;
        public static final int btnLogOff=0x7f0600cb;
        public static final int btnModifyPassword=0x7f060066;
        public static final int btn_log_off=0x7f060097;
        public static final int btn_send_code=0x7f06004d;
        public static final int btn_sure_1=0x7f06009f;
        public static final int btn_sure_3=0x7f0600ac;
        public static final int btn_sure_4=0x7f0600b2;
        public static final int button_getpassword=0x7f060050;
        public static final int button_login=0x7f060057;
        public static final int button_register=0x7f060058;
        public static final int cancel_btn=0x7f0600f8;
        public static final int centerTv=0x7f060106;
        public static final int choose_info=0x7f0600d3;
        public static final int clv=0x7f060024;
        public static final int cubein=0x7f06000e;
        public static final int cubeout=0x7f06000f;
        public static final int date_cancel=0x7f0600d4;
        public static final int date_content=0x7f060102;
        public static final int date_info=0x7f0600cd;
        public static final int date_sure=0x7f0600d5;
        public static final int day=0x7f0600d0;
        public static final int decode=0x7f060018;
        public static final int decode_failed=0x7f060019;
        public static final int decode_succeeded=0x7f06001a;
        public static final int delivered_order_button=0x7f06006f;
        public static final int disabled=0x7f060000;
        public static final int etCoinNum=0x7f060033;
        public static final int etNewPassword=0x7f060064;
        public static final int etNewPasswordAgain=0x7f060065;
        public static final int etOldPassword=0x7f060062;
        public static final int etPackageNum=0x7f06002d;
        public static final int etPackageX=0x7f06002a;
        public static final int etPackageY=0x7f06002b;
        public static final int etProductCode=0x7f06002f;
        public static final int etProductName=0x7f060028;
        public static final int etRestaurantMinOrderNum=0x7f060039;
        public static final int etRestaurantPrice=0x7f060038;
        public static final int etRestaurantRefound=0x7f06003a;
        public static final int etRestaurantService=0x7f06003b;
        public static final int etShopMinOrderNum=0x7f060035;
        public static final int etShopPrice=0x7f060034;
        public static final int etShopRefound=0x7f060036;
        public static final int etShopService=0x7f060037;
        public static final int etStockAlarmNum=0x7f060031;
        public static final int etStockNum=0x7f060030;
        public static final int etUnitPrice=0x7f060032;
        public static final int et_code=0x7f06004c;
        public static final int et_feed_back=0x7f060049;
        public static final int et_newpassword=0x7f06004e;
        public static final int et_password=0x7f060055;
        public static final int et_phone=0x7f06004a;
        public static final int et_productname=0x7f0600ba;
        public static final int et_receiveAddress=0x7f0600b1;
        public static final int et_shopOrderId=0x7f0600ab;
        public static final int et_shopname=0x7f06009e;
        public static final int fl_inner=0x7f0600fe;
        public static final int flip=0x7f060008;
        public static final int fliphorizontal=0x7f060011;
        public static final int flipvertical=0x7f060010;
        public static final int gl_modify_avatar_bottom=0x7f0600d7;
        public static final int gl_modify_avatar_image=0x7f0600d6;
        public static final int gl_modify_avatar_rotate_right=0x7f0600d8;
        public static final int gridview=0x7f060009;
        public static final int head_arrowImageView=0x7f0600da;
        public static final int head_contentLayout=0x7f0600d9;
        public static final int head_lastUpdatedTextView=0x7f0600dd;
        public static final int head_progressBar=0x7f0600db;
        public static final int head_tipsTextView=0x7f0600dc;
        public static final int illustrate=0x7f060021;
        public static final int item_account_balance=0x7f0600f2;
        public static final int item_account_variation=0x7f0600f1;
        public static final int item_acount_date=0x7f0600f0;
        public static final int item_acount_number=0x7f0600ef;
        public static final int item_message_date=0x7f0600e2;
        public static final int item_message_redcircle=0x7f0600df;
        public static final int item_message_text=0x7f0600e1;
        public static final int item_order_address=0x7f0600e4;
        public static final int item_order_date=0x7f0600e6;
        public static final int item_order_number=0x7f0600e3;
        public static final int item_order_totalAmount=0x7f0600e5;
        public static final int item_product_Transaction_amount=0x7f0600ea;
        public static final int item_product_id=0x7f0600e8;
        public static final int item_product_name=0x7f0600e7;
        public static final int item_product_sales=0x7f0600e9;
        public static final int item_shop_order_product_mainimage=0x7f0600eb;
        public static final int item_shop_order_productname=0x7f0600ec;
        public static final int item_shop_order_productnum=0x7f0600ee;
        public static final int item_shop_order_singleprice=0x7f0600ed;
        public static final int ivMainPic=0x7f06003c;
        public static final int ivQrCode=0x7f060048;
        public static final int ivShopLogo=0x7f060088;
        public static final int iv_1=0x7f06009b;
        public static final int iv_2=0x7f0600a1;
        public static final int iv_3=0x7f0600a8;
        public static final int iv_4=0x7f0600ae;
        public static final int iv_5=0x7f0600b4;
        public static final int iv_6=0x7f0600b7;
        public static final int jvpHome=0x7f060068;
        public static final int launch_product_query=0x7f06001b;
        public static final int layout_bottom=0x7f06005e;
        public static final int leftIv=0x7f060105;
        public static final int llIndicator=0x7f060069;
        public static final int ll_1=0x7f06009d;
        public static final int ll_2=0x7f0600a3;
        public static final int ll_3=0x7f0600aa;
        public static final int ll_4=0x7f0600b0;
        public static final int load_more=0x7f0600f4;
        public static final int lv_shoporder_detail=0x7f0600c5;
        public static final int manualOnly=0x7f060004;
        public static final int me_button=0x7f060061;
        public static final int message_button=0x7f060060;
        public static final int mlvAddProduct=0x7f0600f9;
        public static final int month=0x7f0600cf;
        public static final int order_button=0x7f06005f;
        public static final int person_center_balance=0x7f060023;
        public static final int pop_layout=0x7f0600f5;
        public static final int preview_view=0x7f060042;
        public static final int pullDownFromTop=0x7f060005;
        public static final int pullFromEnd=0x7f060002;
        public static final int pullFromStart=0x7f060001;
        public static final int pullUpFromBottom=0x7f060006;
        public static final int pull_to_refresh_image=0x7f0600ff;
        public static final int pull_to_refresh_progress=0x7f0600f3;
        public static final int pull_to_refresh_sub_text=0x7f060101;
        public static final int pull_to_refresh_text=0x7f060100;
        public static final int quit=0x7f06001c;
        public static final int radioGroup=0x7f060051;
        public static final int radiobtn_bulletion=0x7f06005a;
        public static final int radiobtn_message=0x7f060059;
        public static final int reback_order_button=0x7f060098;
        public static final int registr_ok_image_newpassword=0x7f06004f;
        public static final int registr_ok_image_phone=0x7f06004b;
        public static final int replacement_order_button=0x7f060099;
        public static final int restart_preview=0x7f06001d;
        public static final int return_scan_result=0x7f06001e;
        public static final int rightTv=0x7f060109;
        public static final int rightTv1=0x7f060108;
        public static final int rightrl_setting=0x7f060107;
        public static final int rlAdvertise=0x7f060067;
        public static final int rlDownLoadForApp=0x7f060086;
        public static final int rlModifyPwd=0x7f060096;
        public static final int rlOrderStatistics=0x7f0600c9;
        public static final int rlPhone=0x7f06006a;
        public static final int rlScanProduct=0x7f060081;
        public static final int rlVersion=0x7f0600ca;
        public static final int rl_Order_statistics=0x7f06007f;
        public static final int rl_about_us=0x7f060087;
        public static final int rl_account_balance=0x7f06007d;
        public static final int rl_basedata=0x7f06007e;
        public static final int rl_feed_back=0x7f060082;
        public static final int rl_goods_statistics=0x7f060080;
        public static final int rl_helpful=0x7f060085;
        public static final int rl_maxTime=0x7f0600b6;
        public static final int rl_minTime=0x7f0600b3;
        public static final int rl_order_doing=0x7f06006b;
        public static final int rl_order_exchange=0x7f06006c;
        public static final int rl_order_history=0x7f06006d;
        public static final int rl_paytype=0x7f0600a0;
        public static final int rl_productname=0x7f0600b9;
        public static final int rl_receiveAddress=0x7f0600ad;
        public static final int rl_shopOrderId=0x7f0600a7;
        public static final int rl_shopname=0x7f06009a;
        public static final int rl_shoporder_detail_bottom=0x7f0600c6;
        public static final int rl_version_record=0x7f060083;
        public static final int rotate=0x7f060007;
        public static final int rotatedown=0x7f060016;
        public static final int rotateup=0x7f060015;
        public static final int scrollview=0x7f06000b;
        public static final int sep=0x7f0600cc;
        public static final int sep2=0x7f0600d1;
        public static final int sep3=0x7f0600d2;
        public static final int stack=0x7f060012;
        public static final int standard=0x7f06000c;
        public static final int tablet=0x7f06000d;
        public static final int take_photo_btn=0x7f0600f7;
        public static final int take_picture_btn=0x7f0600f6;
        public static final int textView1=0x7f060063;
        public static final int title=0x7f060020;
        public static final int top=0x7f060022;
        public static final int transaction_close_order_button=0x7f060053;
        public static final int transaction_completion_order_button=0x7f060052;
        public static final int tvAddProduct=0x7f0600de;
        public static final int tvAlbum=0x7f0600fc;
        public static final int tvAllBrands=0x7f060029;
        public static final int tvBack=0x7f060044;
        public static final int tvBrandCategory1=0x7f060025;
        public static final int tvBrandCategory2=0x7f060026;
        public static final int tvBrandCategory3=0x7f060027;
        public static final int tvBulletinContent=0x7f060041;
        public static final int tvBulletinType=0x7f060040;
        public static final int tvCamera=0x7f0600fb;
        public static final int tvCancel=0x7f0600fd;
        public static final int tvCoinNum=0x7f0600be;
        public static final int tvCommit=0x7f06003f;
        public static final int tvDeliverRange=0x7f060093;
        public static final int tvFinishedOrderAmount=0x7f060075;
        public static final int tvFinishedOrderAmountRemainder=0x7f060076;
        public static final int tvFinishedOrderNum=0x7f060074;
        public static final int tvIsReaded=0x7f06005c;
        public static final int tvLinkParams=0x7f0600e0;
        public static final int tvMessageContent=0x7f06005d;
        public static final int tvMessageTitle=0x7f06005b;
        public static final int tvOnlySave=0x7f06003e;
        public static final int tvOrderAmount=0x7f060072;
        public static final int tvOrderAmountRemainder=0x7f060073;
        public static final int tvOrderNum=0x7f060071;
        public static final int tvPackageNum=0x7f06002e;
        public static final int tvPayedAmount=0x7f0600bf;
        public static final int tvProductPackage=0x7f06002c;
        public static final int tvReceiverMobile=0x7f0600c2;
        public static final int tvReturnOrderAmount=0x7f06007b;
        public static final int tvReturnOrderAmountRemainder=0x7f06007c;
        public static final int tvReturnOrderNum=0x7f06007a;
        public static final int tvRight=0x7f060046;
        public static final int tvStateTip=0x7f060047;
        public static final int tvTitle=0x7f060045;
        public static final int tvUnfinishedOrderAmount=0x7f060078;
        public static final int tvUnfinishedOrderAmountRemainder=0x7f060079;
        public static final int tvUnfinishedOrderNum=0x7f060077;
        public static final int tvUploadPic=0x7f06003d;
        public static final int tvVersionNumber=0x7f060084;
        public static final int tv_1=0x7f06009c;
        public static final int tv_2=0x7f0600a2;
        public static final int tv_3=0x7f0600a9;
        public static final int tv_4=0x7f0600af;
        public static final int tv_5=0x7f0600b5;
        public static final int tv_6=0x7f0600b8;
        public static final int tv_address=0x7f0600c3;
        public static final int tv_createdtime=0x7f0600c0;
        public static final int tv_forget_password=0x7f060056;
        public static final int tv_payType_ali=0x7f0600a5;
        public static final int tv_payType_money=0x7f0600a4;
        public static final int tv_payType_wx=0x7f0600a6;
        public static final int tv_paytype=0x7f0600bb;
        public static final int tv_receivername=0x7f0600c1;
        public static final int tv_remark=0x7f0600c4;
        public static final int tv_shopname=0x7f0600bc;
        public static final int tv_totalamount=0x7f0600bd;
        public static final int umeng_common_icon_view=0x7f06010a;
        public static final int umeng_common_notification=0x7f06010e;
        public static final int umeng_common_notification_controller=0x7f06010b;
        public static final int umeng_common_progress_bar=0x7f060111;
        public static final int umeng_common_progress_text=0x7f060110;
        public static final int umeng_common_rich_notification_cancel=0x7f06010d;
        public static final int umeng_common_rich_notification_continue=0x7f06010c;
        public static final int umeng_common_title=0x7f06010f;
        public static final int umeng_update_content=0x7f060115;
        public static final int umeng_update_frame=0x7f060112;
        public static final int umeng_update_id_cancel=0x7f060118;
        public static final int umeng_update_id_check=0x7f060116;
        public static final int umeng_update_id_close=0x7f060114;
        public static final int umeng_update_id_ignore=0x7f060119;
        public static final int umeng_update_id_ok=0x7f060117;
        public static final int umeng_update_wifi_indicator=0x7f060113;
        public static final int undelivered_order_button=0x7f06006e;
        public static final int vCancel=0x7f0600fa;
        public static final int viewfinder_view=0x7f060043;
        public static final int viewpager=0x7f060054;
        public static final int webview=0x7f06000a;
        public static final int welcome=0x7f060103;
        public static final int year=0x7f0600ce;
        public static final int zoomin=0x7f060013;
        public static final int zoomout=0x7f060014;
    }
    public static final class layout {
        public static final int actionbar_base=0x7f030000;
        public static final int activity_about_us=0x7f030001;
        public static final int activity_account_history=0x7f030002;
        public static final int activity_add_product=0x7f030003;
        public static final int activity_bulletin_detail=0x7f030004;
        public static final int activity_capture=0x7f030005;
        public static final int activity_down_load_app=0x7f030006;
        public static final int activity_feed_back=0x7f030007;
        public static final int activity_forget_password=0x7f030008;
        public static final int activity_goods_statistics=0x7f030009;
        public static final int activity_helpful=0x7f03000a;
        public static final int activity_history_order=0x7f03000b;
        public static final int activity_login=0x7f03000c;
        public static final int activity_message=0x7f03000d;
        public static final int activity_message_detail=0x7f03000e;
        public static final int activity_mian=0x7f03000f;
        public static final int activity_modify_password=0x7f030010;
        public static final int activity_order=0x7f030011;
        public static final int activity_order_base=0x7f030012;
        public static final int activity_order_in_hand=0x7f030013;
        public static final int activity_order_statistics=0x7f030014;
        public static final int activity_person_center=0x7f030015;
        public static final int activity_person_information=0x7f030016;
        public static final int activity_reback_or_replacement_order=0x7f030017;
        public static final int activity_search=0x7f030018;
        public static final int activity_search_statictis=0x7f030019;
        public static final int activity_shoporder_detail=0x7f03001a;
        public static final int activity_staff=0x7f03001b;
        public static final int date_selector=0x7f03001c;
        public static final int gl_modify_avatar=0x7f03001d;
        public static final int head=0x7f03001e;
        public static final int item_add_product=0x7f03001f;
        public static final int item_message_activity=0x7f030020;
        public static final int item_order_activity=0x7f030021;
        public static final int item_product_activity=0x7f030022;
        public static final int item_shop_order_product_detail=0x7f030023;
        public static final int item_supplieracount_activity=0x7f030024;
        public static final int listfooter_more=0x7f030025;
        public static final int pop_picture_dialog=0x7f030026;
        public static final int popup_add_product=0x7f030027;
        public static final int popup_bottom=0x7f030028;
        public static final int pull_to_refresh_header_horizontal=0x7f030029;
        public static final int pull_to_refresh_header_vertical=0x7f03002a;
        public static final int qingke_wheel=0x7f03002b;
        public static final int splash_layout=0x7f03002c;
        public static final int tb_munion_aditem=0x7f03002d;
        public static final int top_bar=0x7f03002e;
        public static final int umeng_common_download_notification=0x7f03002f;
        public static final int umeng_update_dialog=0x7f030030;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
    }
    public static final class string {
        public static final int Error_0=0x7f080006;
        public static final int Error_404=0x7f080015;
        public static final int UMAppUpdate=0x7f080043;
        public static final int UMBreak_Network=0x7f08003b;
        public static final int UMDialog_InstallAPK=0x7f080047;
        public static final int UMGprsCondition=0x7f080041;
        public static final int UMIgnore=0x7f080045;
        public static final int UMNewVersion=0x7f08003d;
        public static final int UMNotNow=0x7f080044;
        public static final int UMTargetSize=0x7f080040;
        public static final int UMToast_IsUpdating=0x7f080046;
        public static final int UMUpdateCheck=0x7f080048;
        public static final int UMUpdateContent=0x7f08003e;
        public static final int UMUpdateNow=0x7f080042;
        public static final int UMUpdateSize=0x7f08003f;
        public static final int UMUpdateTitle=0x7f08003c;
        public static final int action_settings=0x7f08001c;
        public static final int app_name=0x7f08001b;
        public static final int errcode_cancel=0x7f080018;
        public static final int errcode_deny=0x7f080019;
        public static final int errcode_success=0x7f080017;
        public static final int errcode_unknown=0x7f08001a;
        public static final int error_1=0x7f080007;
        public static final int error_11=0x7f080010;
        public static final int error_12=0x7f080011;
        public static final int error_13=0x7f080012;
        public static final int error_2=0x7f080008;
        public static final int error_3=0x7f080009;
        public static final int error_4=0x7f08000a;
        public static final int error_5=0x7f08000b;
        public static final int error_6=0x7f08000c;
        public static final int error_7=0x7f08000d;
        public static final int error_8=0x7f08000e;
        public static final int error_9=0x7f08000f;
        public static final int error_99=0x7f080013;
        public static final int hello_world=0x7f08001d;
        public static final int imageHandlerError=0x7f080016;
        public static final int netError=0x7f080014;
        public static final int p2refresh_doing_end_refresh=0x7f080029;
        public static final int p2refresh_doing_head_refresh=0x7f080028;
        public static final int p2refresh_end_click_load_more=0x7f080025;
        public static final int p2refresh_end_load_more=0x7f080022;
        public static final int p2refresh_end_load_no_more=0x7f080023;
        public static final int p2refresh_head_load_more=0x7f080021;
        public static final int p2refresh_pull_to_refresh=0x7f080027;
        public static final int p2refresh_refresh_lasttime=0x7f08002a;
        public static final int p2refresh_release_refresh=0x7f080026;
        public static final int pinglun_end_load_no_more=0x7f080024;
        /**
 * pull-to-refresh library strings
 */
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f080003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f080005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f080004;
        public static final int pull_to_refresh_pull_label=0x7f080000;
        public static final int pull_to_refresh_refreshing_label=0x7f080002;
        public static final int pull_to_refresh_release_label=0x7f080001;
        public static final int tb_munion_tip_download_prefix=0x7f08002b;
        public static final int tips=0x7f08001e;
        public static final int tips_download=0x7f08001f;
        public static final int tips_later=0x7f080020;
        public static final int umeng_common_action_cancel=0x7f080030;
        public static final int umeng_common_action_continue=0x7f08002f;
        public static final int umeng_common_action_info_exist=0x7f08002c;
        public static final int umeng_common_action_pause=0x7f08002e;
        public static final int umeng_common_download_failed=0x7f080036;
        public static final int umeng_common_download_finish=0x7f080037;
        public static final int umeng_common_download_notification_prefix=0x7f080031;
        public static final int umeng_common_icon=0x7f08003a;
        public static final int umeng_common_info_interrupt=0x7f08002d;
        public static final int umeng_common_network_break_alert=0x7f080035;
        public static final int umeng_common_patch_finish=0x7f080038;
        public static final int umeng_common_pause_notification_prefix=0x7f080032;
        public static final int umeng_common_silent_download_finish=0x7f080039;
        public static final int umeng_common_start_download_notification=0x7f080033;
        public static final int umeng_common_start_patch_notification=0x7f080034;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        /** Tab的Radio Button style */
        public static final int tab_rb_style=0x7f0a0002;
        public static final int tab_rb_style2=0x7f0a0003;
        public static final int common_textview=0x7f0a0004;
        public static final int spinner_textview=0x7f0a0005;
        public static final int common_edittext=0x7f0a0006;
    }
    public static final class styleable {
        /** Attributes that can be used with a JazzyViewPager.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <thead>
           <tr><th>Attribute</th><th>Description</th></tr>
           </thead>
           <tr><td><code>{@link #JazzyViewPager_style com.bc.hygys:style}</code></td><td></td></tr>
           <tr><td><code>{@link #JazzyViewPager_fadeEnabled com.bc.hygys:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #JazzyViewPager_outlineEnabled com.bc.hygys:outlineEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #JazzyViewPager_outlineColor com.bc.hygys:outlineColor}</code></td><td></td></tr>
           </table>
           @see #JazzyViewPager_style
           @see #JazzyViewPager_fadeEnabled
           @see #JazzyViewPager_outlineEnabled
           @see #JazzyViewPager_outlineColor
         */
        public static final int[] JazzyViewPager = new int[] {
        	0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
        };
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys.R.attr#style}
          attribute's value can be found in the {@link #JazzyViewPager} array.


          @attr name com.bc.hygys:style
        */
        public static final int JazzyViewPager_style = 0;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:fadeEnabled}
          attribute's value can be found in the {@link #JazzyViewPager} array.


          @attr name com.bc.hygys:fadeEnabled
        */
        public static final int JazzyViewPager_fadeEnabled = 1;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:outlineEnabled}
          attribute's value can be found in the {@link #JazzyViewPager} array.


          @attr name com.bc.hygys:outlineEnabled
        */
        public static final int JazzyViewPager_outlineEnabled = 2;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:outlineColor}
          attribute's value can be found in the {@link #JazzyViewPager} array.


          @attr name com.bc.hygys:outlineColor
        */
        public static final int JazzyViewPager_outlineColor = 3;
        /** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <thead>
           <tr><th>Attribute</th><th>Description</th></tr>
           </thead>
           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.bc.hygys:ptrRefreshableViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.bc.hygys:ptrHeaderBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.bc.hygys:ptrHeaderTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.bc.hygys:ptrHeaderSubTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrMode com.bc.hygys:ptrMode}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.bc.hygys:ptrShowIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawable com.bc.hygys:ptrDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.bc.hygys:ptrDrawableStart}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.bc.hygys:ptrDrawableEnd}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.bc.hygys:ptrOverScroll}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.bc.hygys:ptrHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.bc.hygys:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.bc.hygys:ptrAnimationStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.bc.hygys:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.bc.hygys:ptrListViewExtrasEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.bc.hygys:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.bc.hygys:ptrAdapterViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.bc.hygys:ptrDrawableTop}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.bc.hygys:ptrDrawableBottom}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrSubHeaderTextAppearance
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrDrawableBottom
         */
        public static final int[] PullToRefresh = new int[] {
        	0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
        	0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
        	0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
        	0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
        	0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrRefreshableViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrRefreshableViewBackground
        */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrHeaderBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrHeaderBackground
        */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrHeaderTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrHeaderTextColor
        */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrHeaderSubTextColor}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrHeaderSubTextColor
        */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrMode}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrMode
        */
        public static final int PullToRefresh_ptrMode = 4;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrShowIndicator}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrShowIndicator
        */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrDrawable}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrDrawable
        */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrDrawableStart}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrDrawableStart
        */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrDrawableEnd}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrDrawableEnd
        */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrOverScroll}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrOverScroll
        */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrSubHeaderTextAppearance}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrSubHeaderTextAppearance
        */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrAnimationStyle}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrAnimationStyle
        */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrScrollingWhileRefreshingEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrScrollingWhileRefreshingEnabled
        */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrListViewExtrasEnabled}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrListViewExtrasEnabled
        */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrRotateDrawableWhilePulling}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrRotateDrawableWhilePulling
        */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrAdapterViewBackground}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrAdapterViewBackground
        */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrDrawableTop}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrDrawableTop
        */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:ptrDrawableBottom}
          attribute's value can be found in the {@link #PullToRefresh} array.


          @attr name com.bc.hygys:ptrDrawableBottom
        */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /** Attributes that can be used with a ViewPagerIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <thead>
           <tr><th>Attribute</th><th>Description</th></tr>
           </thead>
           <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.bc.hygys:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
           </table>
           @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator = new int[] {
        	0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link com.bc.hygys:vpiCirclePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.


          @attr name com.bc.hygys:vpiCirclePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    };
}
