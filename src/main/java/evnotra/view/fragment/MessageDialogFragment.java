/*
 * Builds one modal message dialog whose title, texts, inputs and button actions are chosen in
 * onCreateView by the integer dialogType. It covers exit, offline and online switching, casting,
 * device naming and maintenance, social sharing, parental password, and playback and download
 * warnings. Each constructor stores the type and the collaborators that one dialog needs, creates
 * a SharePresenterImpl attached to this view, and loads services, so every public setting read by
 * onCreateView must be set before the view is created. showDialog puts the fragment into a
 * container with enter and exit animations, and each close action here ends in animateDismiss,
 * which runs once and then calls dismiss(). The Facebook and Twitter click listeners in this
 * package read its package-private fields directly.
 */
package evnotra.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bg.hbo.evnotra.R;

import evnotra.common.Logger;
import evnotra.common.config.AppConfig;
import evnotra.common.types.DeviceType;
import evnotra.common.types.DialogCallback;
import evnotra.common.types.DialogType;
import evnotra.contract.listeners.ActionListener;
import evnotra.contract.listeners.CastListener;
import evnotra.contract.listeners.DeviceActionListener;
import evnotra.contract.listeners.MediaListener;
import evnotra.contract.listeners.PageNavigator;
import evnotra.contract.model.ContentItem;
import evnotra.contract.model.Notification;
import evnotra.contract.model.RegisteredDevice;
import evnotra.contract.presenters.SharePresenter;
import evnotra.contract.services.LocalizedStrings;
import evnotra.contract.services.NotificationService;
import evnotra.contract.views.SettingsHandler;
import evnotra.contract.views.ShareDialogView;
import evnotra.model.notification.BasicNotification;
import evnotra.model.notification.DefaultNotificationListener;
import evnotra.presenters.share.SharePresenterImpl;
import evnotra.service.AppServiceLocator;
import evnotra.service.AppState;
import evnotra.service.notification.NotificationCenter;
import evnotra.view.FontLoader;
import evnotra.view.PlatformIcons;
import evnotra.view.activity.BaseActivity;
import evnotra.view.fragment.detail.ContentDetailFragment;
import evnotra.view.settings.SettingsHandlerImpl;
import evnotra.view.widget.ButtonPlus;
import evnotra.view.widget.CheckBoxPlus;
import evnotra.view.widget.EditTextPlus;
import evnotra.view.widget.TextViewPlus;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public final class MessageDialogFragment extends BaseFragment implements ShareDialogView
{
	private static final String LOG_TAG = "DialogFragment";

	// The case of each dialog type: the same values as DialogType
	private static final int GO4_REGISTERED_DEVICES_LIMIT = 1;
    private static final int GO4_EXIT = 2;
	private static final int ENTER_OFFLINE_MODE = 3;
    private static final int RETURN_ONLINE_MODE = 4;
	private static final int CHROMECAST = 5;
    private static final int GO4_DEVICE_CONFIRM = 6;
    private static final int GO4_SHARE_FACEBOOK = 7;
    private static final int GO4_SHARE_TWITTER  = 8;
    
    /**
     * These values must match DialogType's. A type not listed here matches no case, and the
     * dialog keeps the layout's defaults with no button listeners.
     */
    private static final int PARENTAL_PASSWORD = 9;
    private static final int PROFILE_EMAILNOTSET = 10;
    private static final int PLAYBACK_3G = 11;
    private static final int PLAYBACK_TIMES_EXCEEDED = 12;
    private static final int PLAYBACK_3G_WARN = 13;
    private static final int GO4_MAINTANCE_DELETE_DEVICE = 14;
    private static final int GO4_MAINTANCE_RENAME_DEVICE = 15;

    private static final int DOWNLOADS_ON_2G = 16;
    
    /**
     * Selects the switch case in onCreateView. Constructors set it, and because it is public it
     * can still be changed until the view is created.
     */
    public int dialogType;
    /**
     * castTitle and castButtonText fill the message and primary button of the cast dialog. They
     * are read only in onCreateView, so they must be set before the view exists, or those views
     * get null.
     */
    public String castTitle;
    public String castButtonText;
    /**
     * Count put in place of each "{0}" in the download-interrupted message. It is read once, in
     * onCreateView.
     */
    public int interruptedCount;

    /**
     * Set to true in showFromParent. The share listeners read it to choose between adding a share
     * fragment, closing the dialog, or both.
     */
    boolean fragmentShown = false;
    View rootView;
    View overlayView;
    RelativeLayout backgroundLayout;
    TextViewPlus titleText;
    TextViewPlus messageText;
    EditTextPlus passwordInput;
    TextViewPlus passwordLabel;
    CheckBoxPlus doNotShowCheckBox;
    ButtonPlus primaryButton;
    ButtonPlus secondaryButton;
    ButtonPlus resetButton;
    LinearLayout touchLayout;
    Animation exitAnimation;
    /**
     * Guard for animateDismiss. Once it is true, later dismiss requests do nothing.
     */
    boolean dismissed = false;
    LinearLayout topLayout;
    LinearLayout inputLayout;
    EditTextPlus shareInput;
    TextViewPlus counterText;
    TextViewPlus footerText;
    LinearLayout deviceLayout;
    LinearLayout headerContainer;
    EditTextPlus deviceNameInput;
    TextViewPlus deviceNameLabel;
    /**
     * Manufacturer and model joined by a space and trimmed, e.g. "A" and "B1" give "A B1". When
     * both are empty the result is "", and the device-confirm hint falls back to a localized
     * label.
     */
    String deviceName = (android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL).trim();

    /**
     * Device described in the header of the maintenance dialogs. When it is null, addDeviceHeader
     * describes the current device from app state instead.
     */
    RegisteredDevice device;
    
    Activity activity;
    
    LocalizedStrings localizer;
    ContentItem content;

    SettingsHandler settingsProvider;
    
    NotificationService notificationService;
    
    /**
     * Receives exit() from the exit dialog when pageHelper is not set.
     */
    DialogCallback helper;
    
    /**
     * When set, the exit dialog's primary button calls logout() on it instead of using helper.
     */
    PageNavigator pageHelper;
    
    MediaListener mediaHelper;
    
    DeviceActionListener deviceActionListener;
    
    /**
     * Receives both button actions of the cast dialog. Without it, those two buttons do nothing
     * when tapped.
     */
    CastListener castListener;
    ActionListener actionListener;
    
    /**
     * When set, the share listeners ask this page to show the social login instead of adding a
     * share fragment themselves.
     */
    ContentDetailFragment shareListener;

    /**
     * Created and attached in every constructor. The share listeners ask it whether sharing is
     * possible for dialogType and send the text through it.
     */
    SharePresenter presenter;
    
    /**
     * Both limits are set in initServices and become LengthFilter caps: 160 characters for Twitter
     * share text and 16 for device names.
     */
    int twitterMaxLength;
    int deviceNameMaxLength;
    
    /**
     * No-argument form with DialogType.DEFAULT and no listeners. A fragment recreated by the
     * system goes through this constructor, so it comes back without the type and listeners the
     * other constructors set.
     */
    public MessageDialogFragment()
    {
    	presenter = new SharePresenterImpl();    	
    	presenter.attach(this);
    	
        dialogType = DialogType.DEFAULT;
        initServices();
    }
    
    public MessageDialogFragment(int type)
    {
    	// Share dialogs get a settings handler here. Other types leave settingsProvider null.
    	if(type == DialogType.SHARE_FACEBOOK  || type == DialogType.SHARE_TWITTER)  {    		 			
    		settingsProvider = new SettingsHandlerImpl();
    	} 
    	
    	presenter = new SharePresenterImpl();    	
    	presenter.attach(this);
    	
    	this.dialogType = type;
    	initServices();
    }
    
    /**
     * Clearing helper makes the exit dialog rely on this pageHelper, calling its logout().
     */
    public MessageDialogFragment(int type, PageNavigator pageHelper, Activity pActivity)
    {
    	presenter = new SharePresenterImpl();    	
    	presenter.attach(this);
    	
        this.pageHelper = pageHelper;
        this.helper = null;
        this.activity = pActivity;

        this.dialogType = type;
        initServices();
    }
    
    /**
     * Stores a DialogCallback as well, which the exit dialog uses when no pageHelper is set.
     */
    public MessageDialogFragment(int type, MediaListener mediaHelper, DialogCallback pHelper)
    {
    	presenter = new SharePresenterImpl();    	
    	presenter.attach(this);
    	
        this.mediaHelper = mediaHelper;
        helper = pHelper;

        dialogType = type;
        initServices();
    }
    
    /**
     * helper is the exit dialog's fallback target. pageHelper stays null in this form, so exit()
     * is called on helper.
     */
    public MessageDialogFragment(int type, DialogCallback pHelper)
    {
    	presenter = new SharePresenterImpl();    	
    	presenter.attach(this);
    	
    	helper = pHelper;
        this.dialogType = type;
        this.initServices();
    }

    /**
     * Share dialogs fill their text with content.getName() in onCreateView; without content the
     * text starts empty. The presenter gets the content before attach.
     */
    public MessageDialogFragment(int type, ContentItem content)
    {
    	if(type == DialogType.SHARE_FACEBOOK  || type == DialogType.SHARE_TWITTER)  {
    		settingsProvider = new SettingsHandlerImpl();
    	} 
    	
   		presenter = new SharePresenterImpl();    	
       	presenter.setContent(content);
       	presenter.attach(this);
   		
    	this.content = content;
        this.dialogType = type;
        this.initServices();
    }
    
    /**
     * Cast dialogs use this form. The listener must be non-null for their buttons to act or close
     * the dialog.
     */
    public MessageDialogFragment(int type, CastListener listener)
    {
   		presenter = new SharePresenterImpl();    	
       	presenter.attach(this);
    	
    	this.castListener = listener;
    	this.helper = null;

        this.dialogType = type;
        this.initServices();
    }

    public MessageDialogFragment(int type, ActionListener listener)
    {
    	if(type == DialogType.SHARE_FACEBOOK || type == DialogType.SHARE_TWITTER) {
    		settingsProvider = new SettingsHandlerImpl();
    	}
    	
   		presenter = new SharePresenterImpl();    	
       	presenter.attach(this);
    	
    	this.actionListener = listener;

        this.dialogType = type;
        this.initServices();
    }
    
    /**
     * Maintenance dialogs pass the device whose name, date and platform the header shows. A null
     * device makes addDeviceHeader describe the current one.
     */
    public MessageDialogFragment(int type, RegisteredDevice device, ActionListener listener, DeviceActionListener deviceActionListener)
    {
    	presenter = new SharePresenterImpl();    	
    	presenter.attach(this);
    	
    	this.actionListener = listener;
    	this.deviceActionListener = deviceActionListener;
    	this.dialogType = type;
    	this.device = device;
    	
    	this.initServices();
    }
    
    // Posts a notification with the given text, valid for one day
    void showNotification(String text)
    {
    	// Both ends come from one DateTime, so the window is exactly one day long, e.g. shown at
    	// 10:00 it ends at 10:00 the next day.
    	DateTime dateTime = new DateTime();
    	Date start = dateTime.toDate();
    	Date end = dateTime.plusDays(1).toDate();
    	
    	Notification notification = new BasicNotification();
    	notification.set("", new DefaultNotificationListener(), start, end, AppConfig.notificationType, text);
    	notificationService.show(notification);
    }
    
    // Posts a notification with the localized text of the given key, valid for one day
    void showLocalizedNotification(String key)
    {
    	DefaultNotificationListener listener = new DefaultNotificationListener();				
		DateTime dateTime = new DateTime();
		Date start = dateTime.toDate();
		Date end = dateTime.plusDays(1).toDate();								
		int feedType = AppConfig.notificationType;
		// Callers pass a key, not a text. It is looked up in the localizer here and the result is
		// posted the same way as in showNotification.
		String text = localizer.get(key);			
		
    	Notification notification = new BasicNotification();
    	notification.set("", listener, start, end, feedType, text);
		notificationService.show(notification);
    }
    
    /**
     * Called last by every constructor. It fetches the localizer and the notification center that
     * onCreateView and both notification helpers depend on.
     */
    private void initServices()
    {
        localizer = AppServiceLocator.getLocalizedStrings();
        notificationService = NotificationCenter.getInstance();
        twitterMaxLength = 160;
        deviceNameMaxLength = 16;
    }

	/**
	 * Builds the dialog in four steps: look up the views, restyle them when themed, fill and wire
	 * them according to dialogType, then set up the touch handling and the exit animation that
	 * animateDismiss needs.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching. The container supplies only layout parameters, and the
        // fragment manager adds the returned view.
        rootView = inflater.inflate(2130903093, container, false);

        overlayView = rootView.findViewById(R.id.layoutMessageDialogOverlay);
        backgroundLayout = (RelativeLayout)rootView.findViewById(R.id.messageDialogLayout);
        titleText = (TextViewPlus)rootView.findViewById(R.id.tvMessageDialogTitle);
        messageText = (TextViewPlus)rootView.findViewById(R.id.tvMessageDialogMessage);
        passwordInput = (EditTextPlus)rootView.findViewById(R.id.etMessageDialogPassword);
        passwordLabel = (TextViewPlus)rootView.findViewById(R.id.tvMessageDialogPasswordLabel);
        doNotShowCheckBox = (CheckBoxPlus)rootView.findViewById(R.id.chbtnDoNotShow);
        inputLayout = (LinearLayout)rootView.findViewById(R.id.inputLayout);
        shareInput = (EditTextPlus)rootView.findViewById(R.id.shareInput);
        counterText = (TextViewPlus)rootView.findViewById(R.id.counterText);
        deviceLayout = (LinearLayout)rootView.findViewById(R.id.deviceLayout);
        headerContainer = (LinearLayout)rootView.findViewById(R.id.tvDeviceHeaderContainer);      
        deviceNameInput = (EditTextPlus)rootView.findViewById(R.id.deviceNameInput);
        deviceNameLabel = (TextViewPlus)rootView.findViewById(R.id.tvDeviceNameLabel);
        topLayout = (LinearLayout) rootView.findViewById(R.id.layoutViewAnchor);
        resetButton = (ButtonPlus)rootView.findViewById(R.id.btnMessageDialogReset);

        primaryButton = (ButtonPlus)rootView.findViewById(R.id.btnMessageDialogConfirm);
        secondaryButton = (ButtonPlus)rootView.findViewById(R.id.btnMessageDialogCancel);
        touchLayout = (LinearLayout)rootView.findViewById(R.id.touchLayout);
        footerText = (TextViewPlus)rootView.findViewById(R.id.tvGo4DeviceAgreement);
        
        // isThemed and isTablet are not declared here. Each restyle below is guarded by a null
        // check, so a layout that lacks one of these views is simply skipped.
        if(isThemed) {
        	if(backgroundLayout != null) 
    		{
    			backgroundLayout.setBackgroundColor(getResources().getColor(2131492920));
    		}
        	
        	if(titleText != null) 
    		{
    			titleText.setTypeface(FontLoader.getTypeface(titleText.getContext(), "gotham-bold-ita"));
    			titleText.setTextColor(getResources().getColor(2131492990));
    			titleText.setTextSize(getResources().getDimension(2131230991));
    		}
        	
        	if(messageText != null) 
    		{
    			messageText.setTypeface(FontLoader.getTypeface(messageText.getContext(), "gotham-book-ita"));
    			messageText.setTextColor(getResources().getColor(2131492937));
    			messageText.setTextSize(getResources().getDimension(2131230990));
    		}
        	
        	if(passwordInput != null) 
    		{
    			passwordInput.setTypeface(FontLoader.getTypeface(passwordInput.getContext(), "gotham-book-ita"));
    			passwordInput.setTextColor(getResources().getColor(2131492937));
    			passwordInput.setTextSize(getResources().getDimension(2131230990));
    		}
        	
        	if(passwordLabel != null) 
    		{
    			passwordLabel.setTypeface(FontLoader.getTypeface(passwordLabel.getContext(), "gotham-book-ita"));
    			passwordLabel.setTextColor(getResources().getColor(2131492937));
    			passwordLabel.setTextSize(getResources().getDimension(2131230992));
    		}
        	
        	if(doNotShowCheckBox != null) 
    		{
    			doNotShowCheckBox.setTypeface(FontLoader.getTypeface(doNotShowCheckBox.getContext(), "gotham-book-ita"));
    			doNotShowCheckBox.setTextColor(getResources().getColor(2131492937));
    			doNotShowCheckBox.setTextSize(getResources().getDimension(2131230990));
    		}
        	
        	if(shareInput != null) 
    		{
    			shareInput.setTypeface(FontLoader.getTypeface(shareInput.getContext(), "gotham-book-ita"));
    			shareInput.setTextColor(getResources().getColor(2131492937));
    			shareInput.setTextSize(getResources().getDimension(2131230990));
    		}
        	
        	if(counterText != null) 
    		{
    			counterText.setTypeface(FontLoader.getTypeface(counterText.getContext(), "gotham-book-ita"));
    			counterText.setTextColor(getResources().getColor(2131492937));
    			counterText.setTextSize(getResources().getDimension(2131230992));
    		}
        	
        	if(deviceNameInput != null) 
    		{
    			deviceNameInput.setTypeface(FontLoader.getTypeface(deviceNameInput.getContext(), "gotham-book-ita"));
    			deviceNameInput.setTextColor(getResources().getColor(2131492937));
    			deviceNameInput.setTextSize(getResources().getDimension(2131230990));
    		}
        	
        	if(deviceNameLabel != null) 
    		{
    			deviceNameLabel.setTypeface(FontLoader.getTypeface(deviceNameLabel.getContext(), "gotham-book-ita"));
    			deviceNameLabel.setTextColor(getResources().getColor(2131492937));
    			deviceNameLabel.setTextSize(getResources().getDimension(2131230992));
    		}
        	
        	// Tablets get a larger top padding on the anchor layout, while the other three
        	// paddings are kept as they are.
        	if(topLayout != null && isTablet) 
    		{
    			topLayout.setPadding(topLayout.getPaddingLeft(), (int)getResources().getDimension(2131230820), topLayout.getPaddingRight(), topLayout.getPaddingBottom());
    		}
        	
        	if(primaryButton != null) 
    		{
    			primaryButton.setTypeface(FontLoader.getTypeface(primaryButton.getContext(), "gotham-bold-ita"));
    			primaryButton.setTextColor(getResources().getColor(2131492874));
    			primaryButton.setTextSize(getResources().getDimension(2131230991));
    	        primaryButton.setDynSelector(2131034128);
    		}
        	
        	if(secondaryButton != null) 
    		{
    			secondaryButton.setTypeface(FontLoader.getTypeface(secondaryButton.getContext(), "gotham-bold-ita"));
    			secondaryButton.setTextColor(getResources().getColor(2131492951));
    			secondaryButton.setTextSize(getResources().getDimension(2131230991));
    			secondaryButton.setDynSelector(2131034113);
    		}
        	
        	if(resetButton != null) 
    		{
    			resetButton.setTypeface(FontLoader.getTypeface(resetButton.getContext(), "gotham-bold-ita"));
    			resetButton.setTextColor(getResources().getColor(2131492951));
    			resetButton.setTextSize(getResources().getDimension(2131230991));
    			resetButton.setDynSelector(2131034113);    			
    			
    			// On phones the reset button's text is centered.
    			if(!isTablet) {
    				resetButton.setGravity(Gravity.CENTER);
    			}
    		}
        	
        	if(footerText != null) 
    		{
        		footerText.setTypeface(FontLoader.getTypeface(footerText.getContext(), "gotham-medium-ita"));
        		footerText.setTextColor(getResources().getColor(2131492937));
        		footerText.setTextSize(getResources().getDimension(2131230990));
    		}
    	} 
    	
    	// These three buttons are used without null checks, unlike in the themed block, so the
    	// layout must contain all of them.
    	primaryButton.setTouchDelegate(rootView);
    	secondaryButton.setTouchDelegate(rootView);
        resetButton.setTouchDelegate(rootView);
        
        // On tablets any touch on touchLayout starts the dismiss. Returning false leaves the touch
        // unconsumed, so other handlers still see it.
        if(isTablet) {
        	touchLayout.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					animateDismiss();
					return false;
				}
        	});
        	
	        touchLayout.setVisibility(View.VISIBLE);
        }

        // Each case sets texts from the localizer and wires the buttons. Views a case does not set
        // keep whatever visibility and text the layout gives them.
        switch (dialogType)
        {
            case GO4_REGISTERED_DEVICES_LIMIT:
                titleText.setText(localizer.get("GO4_DEVICE_LIMIT"));
                messageText.setText(localizer.get("GO4_DEVICE_CHECK_LIMIT"));
                primaryButton.setText(localizer.get("GO4_MAINTANCE"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The secondary button gets text and a listener but is hidden, so only the primary
                // button shows in this dialog.
                secondaryButton.setVisibility(View.GONE);
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                break;
            case GO4_EXIT:
                titleText.setText(localizer.get("TITLE_EXIT"));                
                messageText.setText(localizer.get("GO4_EXIT"));
                primaryButton.setText(localizer.get("EXIT"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// pageHelper wins when both are set. One of pageHelper and helper must be
                    	// non-null, or this tap fails before the dialog closes.
                    	if(pageHelper != null) {
							pageHelper.logout();
						} else {
							helper.exit();
						}
                        animateDismiss();
                    }
                });
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();

                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                break;
            case ENTER_OFFLINE_MODE:
                titleText.setTextByDictionaryKey(localizer.get("ENTER_OFFLINE_MODE"));
                messageText.setText(localizer.get("OFFLINE_MODE_INITIATION_VALID"));
                primaryButton.setText(localizer.get("BTN_OK"));
                secondaryButton.setText(localizer.get("CANCEL"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                break;
            case RETURN_ONLINE_MODE:
                titleText.setTextByDictionaryKey(localizer.get("RETURN_ONLINE_MODE"));
                messageText.setText(localizer.get("ONLINE_MODE_INITIATION_VALID"));
                primaryButton.setText(localizer.get("BTN_YES"));
                secondaryButton.setText(localizer.get("BTN_NO"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                break;
            case CHROMECAST:
                titleText.setText("Chromecast");
                messageText.setText(castTitle);
                primaryButton.setText(castButtonText);
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons act only when castListener is set. Without it a tap leaves
                        // the dialog open, though a touch on the overlay still closes it.
                        if (castListener != null) {
                            // Passes on the do-not-show-again choice; the checkbox is made visible
                            // only in this case.
                            castListener.onCastClick(doNotShowCheckBox.isChecked());
                            animateDismiss();
                        }
                    }
                });
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(castListener != null) {
                        	castListener.onCastDismiss();
                            animateDismiss();
                        }
                    }
                });
                doNotShowCheckBox.setVisibility(View.VISIBLE);
                doNotShowCheckBox.setText(localizer.get("DO_NOT_SHOW_AGAIN"));
                inputLayout.setVisibility(View.GONE);                
                passwordInput.setVisibility(View.GONE);
                break;
            case GO4_DEVICE_CONFIRM:
                titleText.setText(localizer.get("DEVICE_CONFIRM_NEW"));
                messageText.setText(localizer.get("GO4_DEVICE_CONFIRM_SUBTITLE"));
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                inputLayout.setVisibility(View.GONE);
                // The device type comes from global app state rather than from isTablet, so the
                // header check follows that state.
                DeviceType type = AppState.getInstance().deviceInfo.deviceType;
                
                if(type == DeviceType.Phone) {
					// Add device header on phones
					addDeviceHeader(headerContainer);
				}
                
                deviceNameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                deviceLayout.setVisibility(View.VISIBLE);
                // The hint previews the name built from manufacturer and model, until the
                // empty-name check below replaces it with the uppercased localized label.
                deviceNameInput.performClick();
            	deviceNameInput.setHint(deviceName);               
                
                if("".equalsIgnoreCase(deviceName)) {
                	deviceNameInput.setHint(localizer.get("LABEL_NEW_DEVICE_NAME").toUpperCase());
                }
                // Caps the name at deviceNameMaxLength (16) characters. The filter cuts typed or
                // pasted text beyond that.
                deviceNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(deviceNameMaxLength)});
                deviceNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                    }
                });

                // Focus is requested only above HONEYCOMB_MR2, that is from API 14 onward.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                	deviceNameInput.requestFocus();
                }
                
                deviceNameLabel.setText(localizer.get("GO4_DEVICE_CONFIRM_DESCRIPTION"));
                
                // Hides the outside-tap area shown above, so on tablets this dialog closes only
                // through its button or the overlay.
                if(isTablet) {
                	touchLayout.setVisibility(View.GONE);
                }
                
                primaryButton.setText(localizer.get("GO4_NAME_IT"));
                primaryButton.setOnClickListener(new OnClickListener()
                {
                	@Override
                    public void onClick(View v)
                    {
                		// Hides the keyboard before the exit animation starts, using the name
                		// field's own window token.
                		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                		imm.hideSoftInputFromWindow(deviceNameInput.getWindowToken(), 0);
                		
                		animateDismiss();
                    }
                });
                secondaryButton.setVisibility(View.GONE);
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        animateDismiss();
                    }
                });
                break;
            case GO4_SHARE_FACEBOOK:
            	titleText.setText(localizer.get("GO4_SHARE_TO_FACEBOOK"));
            	
            	// On tablets the title is hidden and only the text box and buttons remain.
            	if(isTablet) {
            		titleText.setVisibility(View.GONE);
            	}
                
                primaryButton.setText(localizer.get("SHARE_TITLE"));
                // The listener reads shareInput, content, presenter and fragmentShown from this
                // fragment at the moment of the tap.
                primaryButton.setOnClickListener(new FacebookShareClickListener(this));
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                
                messageText.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.VISIBLE);
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                // The template's "@@TITLE@@" becomes the content name, e.g. "Watching @@TITLE@@"
                // with "Pilot" gives "Watching Pilot". Without content the text starts empty.
                shareInput.setText(content == null ? "" : localizer.get("CONTENT_SHARING_TEXT").replace("@@TITLE@@", content.getName()));
                // This case has no length filter, so the counter stays hidden.
                counterText.setVisibility(View.GONE);
                
                if(isTablet) {
                	touchLayout.setVisibility(View.VISIBLE);
                }
                
                break;
            case GO4_SHARE_TWITTER:
            	titleText.setText(localizer.get("GO4_SHARE_TO_TWITTER"));
            	
            	if(isTablet) {
            		titleText.setVisibility(View.GONE);
            	}
            	
                primaryButton.setText(localizer.get("SHARE_TITLE"));
                primaryButton.setOnClickListener(new TwitterShareClickListener(this));
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                
                messageText.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.VISIBLE);
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);              
                // The template is filled the same way as in the Facebook case, and the text is
                // empty without content.
                shareInput.setText(content == null ? "" : localizer.get("CONTENT_SHARING_TEXT").replace("@@TITLE@@", content.getName()));
                // The LengthFilter rejects edits that would take the text past twitterMaxLength
                // (160).
                shareInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(twitterMaxLength)});
                shareInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                    	// The counter shows the current length over the limit after each edit.
                    	counterText.setText(s.length() + "/" + twitterMaxLength);
                    }
                });

                // The watcher was added after setText, so it never saw the initial text. This line
                // fills the counter once, e.g. "Watching Pilot" gives "14/160".
                counterText.setText(shareInput.getText().length() + "/" + twitterMaxLength);
                
                if(isTablet) {
                	touchLayout.setVisibility(View.VISIBLE);
                }
                
                break;
            case PARENTAL_PASSWORD:
            	
            	// Shows an overlay on the hosting BaseActivity. animateDismiss hides it again, whatever
            	// closes the dialog.
            	if(getActivity() instanceof BaseActivity) {
                	((BaseActivity)getActivity()).showOverlay();
            	}
            	
                titleText.setText(localizer.get("PARENTAL_PASSWORD"));
                messageText.setText(localizer.get("TEXT_GET_PARENTAL_PASSWORD_CONTENT"));
                primaryButton.setText(localizer.get("BTN_SEND"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                        
                        if(getActivity() instanceof BaseActivity) {
                        	((BaseActivity)getActivity()).hideOverlay();
                        }
                    }
                });
                // The reset button is made visible only in this case, and its listener only closes
                // the dialog.
                resetButton.setVisibility(View.VISIBLE);
                resetButton.setText(localizer.get("GO4_PARENTAL_RESET"));
                resetButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setHint(localizer.get("GO4_PLEASE_FILL_THIS_FIELD"));
                // Masks the typed characters. setRawInputType changes only the keyboard type and
                // keeps the transformation set just above.
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordInput.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordLabel.setText(localizer.get("PARENTAL_PASSWORD"));

                break;
            case PROFILE_EMAILNOTSET:
                titleText.setText(localizer.get("PROFILE_EMAILNOTSET"));
                titleText.setSingleLine(false);

                // On phones the title is centered and the OK button is placed below it. The values
                // are in pixels, not dp: 60 px padding on each side of the title and a 5 px bottom
                // margin on the button.
                if(!isTablet) {
                	RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    titleText.setLayoutParams(titleTextParams);
                    titleText.setPadding(60, 60, 60, 60);

                    RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    okButtonParams.addRule(RelativeLayout.BELOW, R.id.tvMessageDialogTitle);
                    okButtonParams.setMargins(0, 0, 0, 5);
                    primaryButton.setLayoutParams(okButtonParams);
                }
                
                // Replaces the bold title font from the themed block above with the book font and
                // the message text size.
                if(isThemed) {
                	titleText.setTypeface(FontLoader.getTypeface(titleText.getContext(), "gotham-book-ita"));
                	titleText.setTextColor(titleText.getResources().getColor(2131492990));
                	titleText.setTextSize(getResources().getDimension(2131230990));
                }
                
                messageText.setVisibility(View.GONE);
                primaryButton.setText("OK");
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                secondaryButton.setVisibility(View.GONE);

                resetButton.setVisibility(View.GONE);
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);

                break;
            case PLAYBACK_3G:
                titleText.setText(localizer.get("3G_PLAYBACK_LABEL"));
                messageText.setText(localizer.get("3G_PLAYBACK_WARNING_MESSAGE"));
                primaryButton.setText(localizer.get("PLAY"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                break;

            case PLAYBACK_TIMES_EXCEEDED:
                titleText.setText(localizer.get("ERROR"));
                messageText.setText(localizer.get("PLAYER_LONGTASK_TEXT"));
                primaryButton.setText(localizer.get("BTN_CONTINUE"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                secondaryButton.setText(localizer.get("BTN_STOP"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                break;

            case PLAYBACK_3G_WARN:
                titleText.setText(localizer.get("ERROR"));
                messageText.setText(localizer.get("3G_PLAYBACK_WARNING_MESSAGE"));
                primaryButton.setText(localizer.get("BTN_CONTINUE"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                secondaryButton.setText(localizer.get("BTN_STOP"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                break;
                
                
            // The header shows device, or the current device when it is null. The name field and
            // its label are hidden, so only the header remains in the device area.
            case GO4_MAINTANCE_DELETE_DEVICE:
            	titleText.setText(localizer.get("GO4_MAINTENANCE_DELETE_DEVICE"));
            	titleText.setSingleLine(false);
                
                if(isTablet) {
                	titleText.setPadding(titleText.getPaddingLeft(), titleText.getPaddingTop(), titleText.getPaddingRight(), 0);            		
                }
                				
                messageText.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                inputLayout.setVisibility(View.GONE);
                addDeviceHeader(headerContainer);
                deviceLayout.setVisibility(View.VISIBLE);
                deviceNameInput.setVisibility(View.GONE);
                deviceNameLabel.setVisibility(View.GONE);
            	primaryButton.setText(localizer.get("DELETE"));
            	primaryButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                    	animateDismiss();
                    }
                });
            	
            	secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
            	
            	break;
            	
            case GO4_MAINTANCE_RENAME_DEVICE:
            	titleText.setText(localizer.get("GO4_MAINTENANCE_RENAME_CONFIRM"));
                
                if(isTablet) {
                	titleText.setPadding(titleText.getPaddingLeft(), titleText.getPaddingTop(), titleText.getPaddingRight(), 0);            		
                }
                
                messageText.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                passwordLabel.setVisibility(View.GONE);
                inputLayout.setVisibility(View.GONE);
                // Unlike the delete case, the name field stays visible here, capped at 16
                // characters.
                addDeviceHeader(headerContainer);
            	deviceLayout.setVisibility(View.VISIBLE);              
                deviceNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(deviceNameMaxLength)});
                deviceNameLabel.setText(localizer.get("GO4_DEVICE_NEW_NAME"));
                primaryButton.setText(localizer.get("GO4_NAME_IT"));
                primaryButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
            	
            	secondaryButton.setText(localizer.get("CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
            	
            	break;
            	
            case DOWNLOADS_ON_2G: 
                titleText.setText(localizer.get("DOWNLOAD_SIGNOUT_INTERRUPTED_TITLE"));                 
                // Each "{0}" in the localized text becomes interruptedCount, e.g. "Stopped {0}"
                // with 3 gives "Stopped 3".
                messageText.setText(localizer.get("DOWNLOAD_SIGNOUT_INTERRUPTED_TEXT").replace("{0}", String.valueOf(interruptedCount)));
                primaryButton.setText(localizer.get("DOWNLOAD_INTERRUPTED_OK"));
                primaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// Calls onLoginButtonClick on a BaseActivity host before closing. With any
                    	// other host the button only closes the dialog.
                    	if(getActivity() instanceof BaseActivity) {
                        	((BaseActivity)getActivity()).onLoginButtonClick();
                    	} 
                    	
                        animateDismiss();
                    }
                });
               
                secondaryButton.setText(localizer.get("DOWNLOAD_INTERRUPTED_CANCEL"));
                secondaryButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animateDismiss();
                    }
                });
                
                inputLayout.setVisibility(View.GONE);
                passwordInput.setVisibility(View.GONE);
                break;
                
        }
        
        // On tablets a lone primary button is centered with a fixed width. The cast requires the
        // button's parent to be a LinearLayout.
        if(isTablet && 
        	secondaryButton.getVisibility() == View.GONE) {
        	LinearLayout parent = (LinearLayout) primaryButton.getParent();
			parent.setGravity(Gravity.CENTER_HORIZONTAL);
			primaryButton.setLayoutParams(
					new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(2131231004), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Any touch that reaches the overlay closes the dialog and is consumed there.
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event)
            {
                animateDismiss();

                return true;
            }
        });

        // Consumes every touch on the dialog body, so it is not handled further up the view
        // hierarchy.
        backgroundLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        // animateDismiss needs this animation, so it must be loaded before any dismiss. It is the
        // exit animation that showDialog passes too.
        exitAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968591);

        return rootView;
	}

    /**
     * Inflates a device header row into parent and shows it, taking name, date and platform icon
     * from device or, when device is null, from the current app state. Each call adds one more
     * header.
     */
    private void addDeviceHeader(ViewGroup parent) {
        // Does nothing for a missing container, e.g. a layout without the header container.
        if(parent == null || parent.getContext() == null) return;
        
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent; it is added to parent at the end, after it has been filled.
        View header = inflater.inflate(2130903115, null, false);
        
        TextViewPlus title = (TextViewPlus) header.findViewById(R.id.tvDeviceHeaderName);	
        TextViewPlus subtitle = (TextViewPlus) header.findViewById(R.id.tvDeviceHeaderDate);
        ImageView icon = (ImageView) header.findViewById(R.id.tvDeviceIcon);
        ImageView reset = (ImageView)header.findViewById(R.id.btnDeviceReset);
        ImageView help = (ImageView)header.findViewById(R.id.btnDeviceHelp);
        ImageView left = (ImageView) header.findViewById(R.id.tvDeviceHeaderFadeLeft);
        ImageView right = (ImageView) header.findViewById(R.id.tvDeviceHeaderFadeRight);
        
        // Themed builds restyle title and subtitle here without null checks, so the header layout
        // must contain both.
        if(isThemed) {
        	title.setTypeface(FontLoader.getTypeface(header.getContext(), "gotham-bold-ita"));
        	title.setTextColor(getResources().getColor(2131492937));
        	title.setTextSize(getResources().getDimension(2131230989));
        	subtitle.setTypeface(FontLoader.getTypeface(header.getContext(), "gotham-book-ita"));
        	subtitle.setTextColor(getResources().getColor(2131492937));
        	subtitle.setTextSize(getResources().getDimension(2131230992));
        }

        String platform;
        if(device != null) {
            platform = device.getPlatform();
            title.setText(device.getName());
            subtitle.setText(device.getCreatedDate());
        } else {
            platform = AppState.getInstance().deviceInfo.platform;

            if(title != null) {
                title.setText(localizer.get("LABEL_NEW_DEVICE_NAME"));
            }

            // SimpleDateFormat uses the default locale, so the month name follows it. The date
            // shown is the current time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy, MMM dd HH:mm");
            String date = simpleDateFormat.format(new Date());

            if(subtitle != null) {
                subtitle.setText(date);
            }
        }
        
        // The fade edges show only when both images exist. Unthemed builds also give both the same
        // background.
        if(left != null && right != null) {
        	left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            
            if(!isThemed) {
            	left.setBackgroundResource(2130837798);
                right.setBackgroundResource(2130837798);
            }
        }

        // reset and help are used without null checks, so the header layout must contain them.
        reset.setVisibility(View.GONE);
        help.setVisibility(View.GONE);
        // The icon comes from PlatformIcons for the platform string chosen above, which is the
        // device's or the app state's.
        icon.setImageDrawable(PlatformIcons.getIcon(platform));
        parent.addView(header);	
        parent.setVisibility(View.VISIBLE);
    }

    /**
     * Disables the overlay, closes the keyboard, hides the host overlay that the parental password
     * dialog showed, then plays exitAnimation on the root view and calls dismiss() when it ends.
     * Only the first call does this, so more taps cannot restart the animation.
     */
    @Override
    public final void animateDismiss ()
    {
        if(!dismissed)
        {
            dismissed = true;
            overlayView.setEnabled(false);

            // getActivity() is null once the fragment is detached, and then the keyboard step is
            // skipped.
            if(getActivity() != null)
            {
                InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The token belongs to the whole window, so this closes the keyboard whichever
                // field had focus.
                inputManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            }

            if(getActivity() instanceof BaseActivity && dialogType == PARENTAL_PASSWORD) {
            	((BaseActivity)getActivity()).hideOverlay();
            }

            exitAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // dismiss() runs only after the animation ends, so the view stays on screen
                    // until the animation has played.
                    dismiss();
                }
            });

            // Requires onCreateView to have run, since overlayView, rootView and exitAnimation are
            // all set there.
            rootView.startAnimation(exitAnimation);
        }
    }
    
    /**
     * Shows the dialog in the main fragment container. fragmentShown stays false, so the share
     * listeners close the dialog after handing off.
     */
    public void show(FragmentTransaction transaction, String tag)
    {
    	showDialog(transaction, tag, R.id.fl_main_fragmentcontainer);
    }

    /**
     * Shows the dialog in the base container and sets fragmentShown, which changes what the share
     * buttons do when sharing is not yet possible.
     */
    public void showFromParent(FragmentTransaction transaction, String tag)
    {
        fragmentShown = true;
        showDialog(transaction, tag, R.id.fl_main_base_container);
    }
	
	public void showDialog(FragmentTransaction transaction, String tag, int containerId) 
    {
    	try 
    	{
            // The animations are set before replace, so they apply to it.
            transaction.setCustomAnimations(2130968589, 2130968591);

            // replace removes any fragment already in the container before adding this one. commit
            // is asynchronous, so the view is created later.
            transaction.replace(containerId, this, tag).commit();
        }

        catch (IllegalStateException e) {
        	// commit throws IllegalStateException once the activity has saved its state. The
        	// dialog is then not shown and only a debug line is logged.
        	Logger.d(LOG_TAG, "IllegalStateException");
        }
    }
}
