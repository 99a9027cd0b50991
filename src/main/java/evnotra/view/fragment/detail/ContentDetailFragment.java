/*
 * Shows the detail screen for one content item, with a header image, metadata, action buttons,
 * sliding panels and a two-column grid of related items. The constructor attaches two presenters
 * and fetches the services; the presenters then call back through the view contract, and those
 * callbacks redraw the views from the content item the detail presenter currently holds. initViews
 * binds every view, sets up the panels, animations and click listeners, and can restyle the views.
 * It has to run before any redraw method, because those methods use the bound views without null
 * checks. getTips builds tip anchors from the controls that are currently visible, so it depends
 * on the state the last updateContentInfo left.
 */
package evnotra.view.fragment.detail;

import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import evnotra.common.AppRuntime;
import evnotra.common.Logger;
import evnotra.common.SPManager;
import evnotra.common.ScreenUtils;
import evnotra.common.StringUtils;
import evnotra.common.enums.ContentType;
import evnotra.common.types.SocialNetwork;
import evnotra.common.enums.TipsPosition;
import evnotra.common.enums.TipsShape;
import evnotra.contract.model.ContentItem;
import evnotra.contract.model.TipsElementContract;
import evnotra.contract.presenter.ContentDetailPresenterContract;
import evnotra.contract.presenter.ContentPresenterContract;
import evnotra.contract.presenter.DialogContract;
import evnotra.contract.service.AnalyticsService;
import evnotra.contract.service.LocalizationService;
import evnotra.contract.service.SettingsService;
import evnotra.contract.service.WatchlistService;
import evnotra.contract.view.ContentViewContract;
import evnotra.contract.view.DetailHostContract;
import evnotra.contract.view.MainViewContract;
import evnotra.contract.view.MobilDetailParentContract;
import evnotra.model.entity.TipsElement;
import evnotra.model.push.entity.WatchlistChangedMessage;
import evnotra.presenter.content.ContentPresenter;
import evnotra.presenter.content.detail.ContentDetailPresenter;
import evnotra.service.AppHandler;
import evnotra.service.AppServiceLocator;
import evnotra.service.impl.AnalyticsManager;
import evnotra.service.impl.SettingsManager;
import evnotra.service.impl.WatchlistManager;
import evnotra.view.FontLoader;
import evnotra.view.ViewUtils;
import evnotra.view.category.mobil.MobilDetailImageItemView;
import evnotra.view.category.mobil.MobilRelatedItemView;
import evnotra.view.fragment.BaseFragment;
import evnotra.view.helpers.AgeRatingFormatter;
import evnotra.view.helper.DimensionUtils;
import evnotra.view.helpers.DownloadIndicator;
import evnotra.view.share.ShareDialogLauncher;
import evnotra.view.share.ShareDialogs;
import evnotra.view.social.SocialLoginFragment;
import evnotra.view.widget.ButtonPlus;
import evnotra.view.widget.TextViewPlus;

import java.util.ArrayList;
import java.util.List;

import org.miscwidgets.widget.OldPanel;

public abstract class ContentDetailFragment
  extends BaseFragment
  implements MobilDetailParentContract, ContentViewContract
{
  private TextViewPlus abstractText;
  private ImageView castIcon;
  private RelativeLayout castRow;
  private TextViewPlus castText;
  private TextViewPlus castLabel;
  private LinearLayout clickArea;
  /**
   * Host of this fragment. setContract replaces it and also copies the host's container id.
   */
  protected DetailHostContract contract;
  private TextViewPlus descriptionText;
  private ButtonPlus downloadButton;
  private ButtonPlus extraButton;
  private LinearLayout relatedHeader;
  private LinearLayout buttonRow;
  private TextViewPlus metaText;
  private TextViewPlus subMetaText;
  private TextViewPlus badgeText;
  private TextViewPlus availabilityText;
  private TextViewPlus blackoutText;
  private TextViewPlus relatedTitle;
  private RatingBar ratingBar;
  private TextViewPlus ratingText;
  private RelativeLayout metaRow;
  private RelativeLayout infoRow;
  private TextViewPlus titleText;
  private RelativeLayout directorRow;
  private TextViewPlus directorText;
  private ImageView directorIcon;
  private TextViewPlus directorLabel;
  private RelativeLayout genreRow;
  private TextViewPlus genreText;
  private ImageView genreIcon;
  private TextViewPlus genreLabel;
  private RelativeLayout languageRow;
  private TextViewPlus languageText;
  private ImageView languageIcon;
  private TextViewPlus languageLabel;
  private ButtonPlus shareButton;
  private TextViewPlus sidePanelText;
  private ButtonPlus watchlistButton;
  private RelativeLayout loadingOverlay;
  private View spacerView;
  private TextViewPlus topPanelText;
  private LinearLayout panelContent;
  private LinearLayout relatedLeftColumn;
  private LinearLayout relatedRightColumn;
  private TextViewPlus panelLabel;
  private RelativeLayout panelHeader;
  private TextViewPlus panelHeaderText;
  private View panelDivider;
  private RatingBar panelRatingBar;
  private String categoryName;
  /**
   * Bound in initViews. On every updateContentInfo it gets the live item and then the current
   * content item.
   */
  protected MobilDetailImageItemView detailImageView;
  /**
   * Number of entries in relatedItems that come before the current item, worked out by setContent.
   * If the current item is not in the list, it equals the list size.
   */
  int skippedCount = 0;
  protected DialogContract dialogContract;
  protected ContentDetailPresenterContract contentContract;
  /**
   * Set through setLiveItem. It is only passed on to detailImageView, during updateContentInfo.
   */
  ContentItem liveItem;
  protected RelativeLayout imageContainer;
  /**
   * The five animations are loaded in initViews, and each one is given a listener bound to the
   * view it affects.
   */
  Animation expandAnimation;
  Animation collapseAnimation;
  Animation imageSlideInAnimation;
  Animation containerSlideInAnimation;
  boolean busy;
  private Animation hideAnimation;
  /**
   * Starts empty. It reaches detailImageView only inside initViews, so setContainerId or
   * setContract must run before initViews for the image view to get a real id.
   */
  private String containerId = "";
  public boolean active = true;
  boolean pendingClose = false;
  /**
   * Stored by setRelatedItems. setContent walks it to compute skippedCount. When it is null,
   * setContent swaps the image's touch listener for NoSwipeTouchListener.
   */
  List<ContentItem> relatedItems;
  /**
   * Latest average and vote count given to setRating. The vote count is stored but not displayed
   * in this class.
   */
  double averageRating;
  int ratingVotes;
  protected ContentPresenterContract watchlistContract;
  private AnalyticsService analytics;
  LocalizationService localizedText;
  /**
   * A single listener instance that all three sliding panels share.
   */
  final OldPanel.OnPanelListener panelListener = new PanelOverlayListener(this);
  private OldPanel topPanel;
  private OldPanel sidePanel;
  OldPanel bottomPanel;
  WatchlistService watchlistService;
  SettingsService settingsService;
  /**
   * getTips uses it without a null check, so it must be set before tips are requested.
   */
  protected View rootView;
  
  public ContentDetailFragment(DetailHostContract contract)
  {
    this.contract = contract;
    // Localization comes from the service locator; analytics, watchlist and settings are
    // process-wide singletons.
    this.localizedText = AppServiceLocator.getLocalizationService();
    this.analytics = AnalyticsManager.getInstance();
    // Both presenters are attached here and detached in onDestroy before super.onDestroy() runs.
    this.watchlistContract = new ContentPresenter();
    this.watchlistContract.attach(this);
    this.contentContract = new ContentDetailPresenter();
    this.contentContract.attach(this);
    this.watchlistService = WatchlistManager.getInstance();
    this.settingsService = SettingsManager.getInstance();
  }
  
  @Override
  public final void onDestroy()
  {
    this.watchlistContract.detach();
    this.contentContract.detach();
    super.onDestroy();
  }
  
  /**
   * Hook that onRelatedChanged calls. It does nothing here, and subclasses override it to react to
   * new related data.
   */
  public void onContentUpdated() {}
  
  /**
   * GONE takes the overlay out of layout completely. closeOtherPanels calls this with false when
   * it gets no panel.
   */
  protected final void setOverlayVisible(boolean aVisible)
  {
    if (aVisible) {
      this.loadingOverlay.setVisibility(View.VISIBLE);
    } else {
      this.loadingOverlay.setVisibility(View.GONE);
    }
  }
  
  /**
   * Binds the views of rootView and wires them up. It must run before updateContentInfo,
   * closeOtherPanels, startEntryAnimation or getTips, which use these fields directly. Only the
   * bottom, top and side panels, the panel header text and the download button are null-checked
   * during binding. Every other view used afterwards is assumed to exist in the layout.
   */
  protected final void initViews(View rootView)
  {
    this.detailImageView = ((MobilDetailImageItemView)rootView.findViewById(2131558659));
    this.detailImageView.setContainerId(this.containerId);
    this.detailImageView.setMobilDetailParentFragmentContract(this);
    // INVISIBLE rather than GONE keeps the image view and its container measured and laid out
    // while hidden.
    this.detailImageView.setVisibility(View.INVISIBLE);
    this.clickArea = ((LinearLayout)rootView.findViewById(2131558774));
    this.titleText = ((TextViewPlus)rootView.findViewById(2131558775));
    this.imageContainer = ((RelativeLayout)rootView.findViewById(2131558773));
    ViewUtils.initContainer(this.imageContainer);
    this.imageContainer.setVisibility(View.INVISIBLE);
    this.infoRow = ((RelativeLayout)rootView.findViewById(2131558621));
    this.metaText = ((TextViewPlus)rootView.findViewById(2131558622));
    this.subMetaText = ((TextViewPlus)rootView.findViewById(2131558623));
    this.availabilityText = ((TextViewPlus)rootView.findViewById(2131558624));
    this.badgeText = ((TextViewPlus)rootView.findViewById(2131558625));
    this.blackoutText = ((TextViewPlus)rootView.findViewById(2131558626));
    this.buttonRow = ((LinearLayout)rootView.findViewById(2131558612));
    this.shareButton = ((ButtonPlus)rootView.findViewById(2131558613));
    this.shareButton.setTouchDelegate(rootView);
    this.watchlistButton = ((ButtonPlus)rootView.findViewById(2131558614));
    this.watchlistButton.setTouchDelegate(rootView);
    this.downloadButton = ((ButtonPlus)rootView.findViewById(2131558615));
    this.extraButton = ((ButtonPlus)rootView.findViewById(2131558616));
    this.extraButton.setTouchDelegate(rootView);
    this.ratingBar = ((RatingBar)rootView.findViewById(2131558617));
    this.ratingText = ((TextViewPlus)rootView.findViewById(2131558618));
    this.metaRow = ((RelativeLayout)rootView.findViewById(2131558628));
    this.directorRow = ((RelativeLayout)rootView.findViewById(2131558629));
    this.castRow = ((RelativeLayout)rootView.findViewById(2131558635));
    this.genreRow = ((RelativeLayout)rootView.findViewById(2131558641));
    this.languageRow = ((RelativeLayout)rootView.findViewById(2131558647));
    this.directorText = ((TextViewPlus)rootView.findViewById(2131558634));
    this.castText = ((TextViewPlus)rootView.findViewById(2131558640));
    this.genreText = ((TextViewPlus)rootView.findViewById(2131558646));
    this.languageText = ((TextViewPlus)rootView.findViewById(2131558652));
    this.directorIcon = ((ImageView)rootView.findViewById(2131558631));
    this.castIcon = ((ImageView)rootView.findViewById(2131558637));
    this.genreIcon = ((ImageView)rootView.findViewById(2131558643));
    this.languageIcon = ((ImageView)rootView.findViewById(2131558649));
    this.directorLabel = ((TextViewPlus)rootView.findViewById(2131558632));
    this.castLabel = ((TextViewPlus)rootView.findViewById(2131558638));
    this.genreLabel = ((TextViewPlus)rootView.findViewById(2131558644));
    this.languageLabel = ((TextViewPlus)rootView.findViewById(2131558650));
    this.spacerView = rootView.findViewById(2131558609);
    this.abstractText = ((TextViewPlus)rootView.findViewById(2131558610));
    this.descriptionText = ((TextViewPlus)rootView.findViewById(2131558611));
    this.relatedHeader = ((LinearLayout)rootView.findViewById(2131558653));
    this.relatedTitle = ((TextViewPlus)rootView.findViewById(2131558654));
    this.relatedLeftColumn = ((LinearLayout)rootView.findViewById(2131558655));
    this.relatedRightColumn = ((LinearLayout)rootView.findViewById(2131558656));
    // Unlike the top and side panels below, the bottom panel is not forced closed here. It keeps
    // the open state the layout gives it.
    this.bottomPanel = ((OldPanel)rootView.findViewById(2131559397));
    if (this.bottomPanel != null)
    {
      this.bottomPanel.setHiddenHandleOnClosed(true);
      this.bottomPanel.setOnPanelListener(this.panelListener);
    }
    this.panelLabel = ((TextViewPlus)rootView.findViewById(2131559400));
    this.panelContent = ((LinearLayout)rootView.findViewById(2131559401));
    this.panelHeaderText = ((TextViewPlus)rootView.findViewById(2131559402));
    if (this.panelHeaderText != null) {
      // The header's layout text goes through StringUtils.formatText once, at bind time, and the
      // result replaces the original.
      this.panelHeaderText.setText(StringUtils.formatText(this.panelHeaderText.getText().toString()));
    }
    this.panelDivider = rootView.findViewById(2131559403);
    this.panelHeader = ((RelativeLayout)rootView.findViewById(2131559404));
    this.panelRatingBar = ((RatingBar)rootView.findViewById(2131559405));
    this.topPanel = ((OldPanel)rootView.findViewById(2131559364));
    if (this.topPanel != null)
    {
      this.topPanel.setHiddenHandleOnClosed(true);
      this.topPanel.setOpen(false, false);
      this.topPanel.setOnPanelListener(this.panelListener);
    }
    this.topPanelText = ((TextViewPlus)rootView.findViewById(2131559367));
    this.sidePanel = ((OldPanel)rootView.findViewById(2131558666));
    if (this.sidePanel != null)
    {
      this.sidePanel.setHiddenHandleOnClosed(true);
      this.sidePanel.setOpen(false, false);
      this.sidePanel.setOnPanelListener(this.panelListener);
    }
    this.sidePanelText = ((TextViewPlus)rootView.findViewById(2131558669));
    this.loadingOverlay = ((RelativeLayout)rootView.findViewById(2131558527));
    // The animations are loaded with getActivity() as the context, so initViews must run while the
    // fragment is attached.
    this.expandAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968611);
    this.collapseAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968608);
    this.imageSlideInAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968613);
    this.containerSlideInAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968612);
    this.hideAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968590);
    // With fill-before set, the expand animation applies its starting transformation before it
    // begins running.
    this.expandAnimation.setFillBefore(true);
    
    // A tap on the click area is handled by BackClickListener, and its touch feedback by
    // PressDimTouchListener. Both hold a reference to this fragment.
    this.clickArea.setOnClickListener(new BackClickListener(this));
    this.clickArea.setOnTouchListener(new PressDimTouchListener(this));
    
    // Each animation listener gets the view it acts on. Both the container and the detail image
    // were made INVISIBLE above.
    this.expandAnimation.setAnimationListener(new ShowOnStartListener(this.imageContainer));
    this.collapseAnimation.setAnimationListener(new HideOnEndListener(this.imageContainer));
    this.imageSlideInAnimation.setAnimationListener(new ShowOnStartListener(this.detailImageView));
    this.containerSlideInAnimation.setAnimationListener(new ShowOnStartListener(this.imageContainer));
    this.hideAnimation.setAnimationListener(new HideOnEndListener(this.detailImageView));
    
    // The swipe listener set here can be replaced by NoSwipeTouchListener in setContent when there
    // is no related list.
    this.detailImageView.setOnTouchListener(new SwipeTouchListener(this));
    // The download button gets a listener only if it exists. The other three buttons are assumed
    // present.
    if (this.downloadButton != null) {
      this.downloadButton.setOnClickListener(new DownloadClickListener(this));
    }
    this.extraButton.setOnClickListener(new RateClickListener(this));
    this.watchlistButton.setOnClickListener(new WatchlistClickListener(this));
    this.shareButton.setOnClickListener(new ShareClickListener(this));
    
    this.panelRatingBar.setOnRatingBarChangeListener(new PanelRatingListener(this));
    // Bottom offset: when the current activity is a MainViewContract that asks for it, the spacer
    // and the bottom panel each get a bottom margin of 105 dp, converted to pixels. Each one is
    // changed only if its layout params are of the type cast to here.
    if (((AppRuntime.getCurrentActivity() instanceof MainViewContract)) && 
      (AppRuntime.getCurrentActivity().needsBottomOffset()))
    {
      View btnSpacerDrawer = rootView.findViewById(2131558602);
      LinearLayout.LayoutParams params;
      if ((btnSpacerDrawer != null) && ((btnSpacerDrawer.getLayoutParams() instanceof LinearLayout.LayoutParams)))
      {
        params = (LinearLayout.LayoutParams)btnSpacerDrawer.getLayoutParams();
        params.setMargins(0, 0, 0, ScreenUtils.toPixels(105.0F));
        btnSpacerDrawer.setLayoutParams(params);
      }
      FrameLayout.LayoutParams paramsFrame;
      if ((this.bottomPanel != null) && ((this.bottomPanel.getLayoutParams() instanceof FrameLayout.LayoutParams)))
      {
        paramsFrame = (FrameLayout.LayoutParams)this.bottomPanel.getLayoutParams();
        paramsFrame.setMargins(0, 0, 0, ScreenUtils.toPixels(105.0F));
        this.bottomPanel.setLayoutParams(paramsFrame);
      }
    }
    // Alternate styling, driven by a flag inherited from BaseFragment, overrides the layout's
    // colours, typefaces, sizes and paddings. Each view is null-checked before it is styled.
    if (this.alternateStyle)
    {
      if (this.imageContainer != null) {
        ViewUtils.styleContainer(this.imageContainer.getContext(), this.imageContainer);
      }
      if (this.titleText != null)
      {
        this.titleText.setTextColor(getResources().getColor(2131492937));
        this.titleText.setTypeface(FontLoader.getTypeface(this.titleText.getContext(), "gotham-medium-ita"));
        this.titleText.setTextSize(getResources().getDimension(2131230990));
      }
      if (this.buttonRow != null) {
        // Keeps the row's vertical padding and clears its horizontal padding.
        this.buttonRow.setPadding(0, this.buttonRow.getPaddingTop(), 0, this.buttonRow.getPaddingBottom());
      }
      LinearLayout.LayoutParams params;
      if (this.shareButton != null)
      {
        this.shareButton.setTextColor(getResources().getColor(2131492951));
        this.shareButton.setTypeface(FontLoader.getTypeface(this.shareButton.getContext(), "gotham-bold-ita"));
        this.shareButton.setTextSize(getResources().getDimension(2131230989));
        
        params = (LinearLayout.LayoutParams)this.shareButton.getLayoutParams();
        // Share gets a right margin of half the spacing dimension and watchlist a left margin of
        // half, so the gap between them is one full dimension. For a 16 px dimension that is 8 + 8
        // = 16 px. The cast assumes a LinearLayout parent.
        params.setMargins(0, params.topMargin, (int)(getResources().getDimension(2131230899) / 2.0F), params.bottomMargin);
      }
      if (this.watchlistButton != null)
      {
        this.watchlistButton.setTextColor(getResources().getColor(2131492951));
        this.watchlistButton.setTypeface(FontLoader.getTypeface(this.watchlistButton.getContext(), "gotham-bold-ita"));
        this.watchlistButton.setTextSize(getResources().getDimension(2131230989));
        
        params = (LinearLayout.LayoutParams)this.watchlistButton.getLayoutParams();
        params.setMargins((int)(getResources().getDimension(2131230899) / 2.0F), params.topMargin, 0, params.bottomMargin);
      }
      if (this.downloadButton != null)
      {
        this.downloadButton.setTextColor(getResources().getColor(2131492874));
        this.downloadButton.setTypeface(FontLoader.getTypeface(this.downloadButton.getContext(), "gotham-bold"));
        
        params = (LinearLayout.LayoutParams)this.downloadButton.getLayoutParams();
        // Download gets the same half-dimension right margin as share.
        params.setMargins(0, params.topMargin, (int)(getResources().getDimension(2131230899) / 2.0F), params.bottomMargin);
      }
      if (this.extraButton != null) {
        this.extraButton.setDynSelector(2131034124);
      }
      if (this.ratingText != null)
      {
        this.ratingText.setTextColor(getResources().getColor(2131492937));
        this.ratingText.setTypeface(FontLoader.getTypeface(this.ratingText.getContext(), "gotham-bold-ita"));
        this.ratingText.setTextSize(getResources().getDimension(2131230989));
      }
      if (this.infoRow != null) {
        this.infoRow.setPadding((int)getResources().getDimension(2131231045), this.infoRow.getPaddingTop(), (int)getResources().getDimension(2131231045), this.infoRow.getPaddingBottom());
      }
      if (this.metaText != null)
      {
        this.metaText.setTextColor(getResources().getColor(2131492937));
        this.metaText.setTypeface(FontLoader.getTypeface(this.metaText.getContext(), "gotham-book-ita"));
        this.metaText.setTextSize(getResources().getDimension(2131230992));
        // The bottom padding is set to the current top padding, so the top and bottom spacing
        // match. The same pattern is repeated for the other text views below.
        this.metaText.setPadding(0, this.metaText.getPaddingTop(), 0, this.metaText.getPaddingTop());
      }
      if (this.subMetaText != null)
      {
        this.subMetaText.setTextColor(getResources().getColor(2131492937));
        this.subMetaText.setTypeface(FontLoader.getTypeface(this.subMetaText.getContext(), "gotham-medium-ita"));
        this.subMetaText.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.availabilityText != null)
      {
        this.availabilityText.setTextColor(getResources().getColor(2131492937));
        this.availabilityText.setTypeface(FontLoader.getTypeface(this.availabilityText.getContext(), "gotham-medium-ita"));
        this.availabilityText.setTextSize(getResources().getDimension(2131230992));
        this.availabilityText.setPadding(0, this.availabilityText.getPaddingTop(), 0, this.availabilityText.getPaddingTop());
      }
      if (this.badgeText != null)
      {
        this.badgeText.setTextColor(getResources().getColor(2131492937));
        this.badgeText.setTypeface(FontLoader.getTypeface(this.badgeText.getContext(), "gotham-medium-ita"));
        this.badgeText.setTextSize(getResources().getDimension(2131230992));
        this.badgeText.setPadding(0, this.badgeText.getPaddingTop(), 0, this.badgeText.getPaddingTop());
      }
      if (this.blackoutText != null)
      {
        this.blackoutText.setTextColor(getResources().getColor(2131492937));
        this.blackoutText.setTypeface(FontLoader.getTypeface(this.blackoutText.getContext(), "gotham-medium-ita"));
        this.blackoutText.setTextSize(getResources().getDimension(2131230992));
        this.blackoutText.setPadding(0, this.blackoutText.getPaddingTop(), 0, this.blackoutText.getPaddingTop());
      }
      if (this.metaRow != null)
      {
        // Resource id 0 removes the row's background.
        this.metaRow.setBackgroundResource(0);
        this.metaRow.setPadding(0, this.metaRow.getPaddingTop(), 0, this.metaRow.getPaddingBottom());
      }
      if (this.directorLabel != null)
      {
        this.directorLabel.setTextColor(getResources().getColor(2131492937));
        this.directorLabel.setTypeface(FontLoader.getTypeface(this.directorLabel.getContext(), "gotham-bold-ita"));
        // Writing back getText().toString() replaces the label with a plain string, which drops
        // any spans the layout text had.
        this.directorLabel.setText(this.directorLabel.getText().toString());
        this.directorLabel.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.castLabel != null)
      {
        this.castLabel.setTextColor(getResources().getColor(2131492937));
        this.castLabel.setTypeface(FontLoader.getTypeface(this.castLabel.getContext(), "gotham-bold-ita"));
        this.castLabel.setText(this.castLabel.getText().toString());
        this.castLabel.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.genreLabel != null)
      {
        this.genreLabel.setTextColor(getResources().getColor(2131492937));
        this.genreLabel.setTypeface(FontLoader.getTypeface(this.genreLabel.getContext(), "gotham-bold-ita"));
        this.genreLabel.setText(this.genreLabel.getText().toString());
        this.genreLabel.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.languageLabel != null)
      {
        this.languageLabel.setTextColor(getResources().getColor(2131492937));
        this.languageLabel.setTypeface(FontLoader.getTypeface(this.languageLabel.getContext(), "gotham-bold-ita"));
        this.languageLabel.setText(this.languageLabel.getText().toString());
        this.languageLabel.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.directorText != null)
      {
        this.directorText.setTextColor(getResources().getColor(2131492990));
        this.directorText.setTypeface(FontLoader.getTypeface(this.directorText.getContext(), "gotham-book-ita"));
        this.directorText.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.castText != null)
      {
        this.castText.setTextColor(getResources().getColor(2131492990));
        this.castText.setTypeface(FontLoader.getTypeface(this.castText.getContext(), "gotham-book-ita"));
        this.castText.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.genreText != null)
      {
        this.genreText.setTextColor(getResources().getColor(2131492990));
        this.genreText.setTypeface(FontLoader.getTypeface(this.genreText.getContext(), "gotham-book-ita"));
        this.genreText.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.languageText != null)
      {
        this.languageText.setTextColor(getResources().getColor(2131492990));
        this.languageText.setTypeface(FontLoader.getTypeface(this.languageText.getContext(), "gotham-book-ita"));
        this.languageText.setTextSize(getResources().getDimension(2131230992));
      }
      if (this.spacerView != null) {
        this.spacerView.setPadding((int)getResources().getDimension(2131231045), this.spacerView.getPaddingTop(), (int)getResources().getDimension(2131231045), this.spacerView.getPaddingBottom());
      }
      if (this.abstractText != null)
      {
        this.abstractText.setTextColor(getResources().getColor(2131492937));
        this.abstractText.setTypeface(FontLoader.getTypeface(this.abstractText.getContext(), "gotham-book-ita"));
        this.abstractText.setTextSize(getResources().getDimension(2131230992));
        this.abstractText.setPadding(0, this.abstractText.getPaddingTop(), 0, this.abstractText.getPaddingTop());
      }
      if (this.descriptionText != null)
      {
        this.descriptionText.setTextColor(getResources().getColor(2131492937));
        this.descriptionText.setTypeface(FontLoader.getTypeface(this.descriptionText.getContext(), "gotham-book-ita"));
        this.descriptionText.setTextSize(getResources().getDimension(2131230992));
        this.descriptionText.setPadding(0, this.descriptionText.getPaddingTop(), 0, this.descriptionText.getPaddingTop());
      }
      if (this.relatedHeader != null) {
        this.relatedHeader.setPadding(0, this.relatedHeader.getPaddingTop(), 0, this.relatedHeader.getPaddingBottom());
      }
      if (this.relatedTitle != null)
      {
        this.relatedTitle.setTextColor(getResources().getColor(2131492937));
        this.relatedTitle.setTypeface(FontLoader.getTypeface(this.relatedTitle.getContext(), "gotham-bold-ita"));
        this.relatedTitle.setTextSize(getResources().getDimension(2131230990));
        // The horizontal padding comes from the spacing dimension, and the vertical padding is
        // copied from relatedHeader.
        this.relatedTitle.setPadding((int)getResources().getDimension(2131230899), this.relatedHeader.getPaddingTop(), (int)getResources().getDimension(2131230899), this.relatedHeader.getPaddingBottom());
      }
      if (this.panelLabel != null)
      {
        this.panelLabel.setTextColor(getResources().getColor(2131492937));
        this.panelLabel.setTypeface(FontLoader.getTypeface(this.panelLabel.getContext(), "gotham-medium-ita"));
        this.panelLabel.setTextSize(getResources().getDimension(2131230990));
      }
      if (this.panelContent != null) {
        this.panelContent.setBackgroundColor(getResources().getColor(2131492923));
      }
      if (this.panelHeaderText != null)
      {
        this.panelHeaderText.setTextColor(getResources().getColor(2131492990));
        this.panelHeaderText.setTypeface(FontLoader.getTypeface(this.panelHeaderText.getContext(), "gotham-bold-ita"));
        this.panelHeaderText.setTextSize(getResources().getDimension(2131230989));
      }
      if (this.panelDivider != null) {
        // The divider is made visible only in the alternate style.
        this.panelDivider.setVisibility(View.VISIBLE);
      }
      if (this.panelHeader != null) {
        this.panelHeader.setBackgroundColor(getResources().getColor(2131492919));
      }
      if (this.topPanelText != null)
      {
        this.topPanelText.setTextColor(getResources().getColor(2131492937));
        this.topPanelText.setTypeface(FontLoader.getTypeface(this.topPanelText.getContext(), "gotham-medium-ita"));
        this.topPanelText.setTextSize(getResources().getDimension(2131230990));
      }
      if (this.sidePanelText != null)
      {
        this.sidePanelText.setTextColor(getResources().getColor(2131492937));
        this.sidePanelText.setTypeface(FontLoader.getTypeface(this.sidePanelText.getContext(), "gotham-medium-ita"));
        this.sidePanelText.setTextSize(getResources().getDimension(2131230990));
      }
    }
  }
  
  /**
   * Redraws the whole info area from the presenter's current item. It returns without changes when
   * there is no presenter or no item. After the content branch it always refreshes the download
   * button, the watchlist selector, button-row visibility and the share permission, and then hands
   * the items to the detail image. onContentChanged calls it.
   */
  protected void updateContentInfo()
  {
    if (this.contentContract != null)
    {
      ContentItem item = this.contentContract.getContent();
      if (item == null) {
        return;
      }
      // A Program that may not be played shows only the blackout text, and the rest of the info
      // area is hidden. Any other item shows these views again, then hides those it has nothing
      // for, so a later item in the same fragment is shown whole.
      if ((ContentType.of(ContentType.Program) == item
        .getContentType()) && (!item.isAllowPlay()))
      {
        this.availabilityText.setVisibility(View.GONE);
        this.metaText.setVisibility(View.GONE);
        this.subMetaText.setVisibility(View.GONE);
        this.badgeText.setVisibility(View.GONE);
        this.abstractText.setVisibility(View.GONE);
        this.descriptionText.setVisibility(View.GONE);
        this.metaRow.setVisibility(View.GONE);
        this.relatedTitle.setVisibility(View.GONE);
        this.relatedHeader.setVisibility(View.GONE);
        
        this.blackoutText.setVisibility(View.VISIBLE);
        this.blackoutText.setText(this.localizedText.getString("LIVESTREAM_BLACKOUT_TEXT").toUpperCase());
      }
      else
      {
        this.blackoutText.setVisibility(View.GONE);
        this.availabilityText.setVisibility(View.VISIBLE);
        this.metaText.setVisibility(View.VISIBLE);
        this.badgeText.setVisibility(View.VISIBLE);
        this.abstractText.setVisibility(View.VISIBLE);
        this.descriptionText.setVisibility(View.VISIBLE);
        this.relatedHeader.setVisibility(View.VISIBLE);
        // The category name is taken from the first item shown and is never overwritten by later
        // items.
        if (this.categoryName == null) {
          this.categoryName = item.getCategoryName();
        }
        // Hidden here. showRelatedItems makes it visible again once related items exist.
        this.relatedTitle.setVisibility(View.GONE);
        // Upcoming items show the from date and all others the to date. The template's "{0}"
        // becomes ": " plus the date, and the result is uppercased. A date text containing "0001"
        // hides the line instead.
        if (item.isUpcoming())
        {
          if (!item.getAvailabilityFrom().contains("0001")) {
            this.availabilityText.setText(this.localizedText.getString("AVAILABLE_FROM_INFO").replace("{0}", ": " + item.getAvailabilityFrom()).toUpperCase());
          } else {
            this.availabilityText.setVisibility(View.GONE);
          }
        }
        else if (!item.getAvailabilityTo().contains("0001")) {
          this.availabilityText.setText(this.localizedText.getString("AVAILABLE_TO_INFO").replace("{0}", ": " + item.getAvailabilityTo()).toUpperCase());
        } else {
          this.availabilityText.setVisibility(View.GONE);
        }
        // true while nothing has been written to meta yet
        boolean metaEmpty = false;
        String meta = "";
        // The meta line joins year, duration, age text, genre and secondary genre with " | ".
        // Example: year 2015, duration text "95 min", no age text, genre "Drama", secondary
        // "Crime" builds "2015 | 95 min | Drama, Crime", which is shown as "2015 | 95 MIN | DRAMA,
        // CRIME". A year of 0 leaves the year out and marks meta as empty.
        if (item.getProductionYear() != 0)
        {
          meta = meta + item.getProductionYear();
          metaEmpty = false;
        }
        else
        {
          metaEmpty = true;
        }
        // Duration counts only when both the numeric duration is non-zero and its text is
        // non-empty.
        if ((item.getDuration() != 0) && (!"".equals(item.getDurationText())))
        {
          if (!metaEmpty) {
            meta = meta + " | ";
          } else {
            metaEmpty = false;
          }
          meta = meta + item.getDurationText();
        }
        // An empty formatter result leaves the age text out. The formatter is called a second time
        // to append its result.
        if (!AgeRatingFormatter.format(item.getAgeRating()).equals(""))
        {
          if (!metaEmpty) {
            meta = meta + " | ";
          } else {
            metaEmpty = false;
          }
          meta = meta + AgeRatingFormatter.format(item.getAgeRating());
        }
        boolean hasGenre;
        // Unlike the earlier fields, adding the genre does not reset metaEmpty.
        if (!"".equals(item.getGenre()))
        {
          if (!metaEmpty) {
            meta = meta + " | ";
          }
          meta = meta + item.getGenre();
          hasGenre = true;
        }
        else
        {
          hasGenre = false;
        }
        if (!"".equals(item.getSecondaryGenre()))
        {
          // ", " follows the primary genre; without one, " | " follows an earlier field.
          if (hasGenre) {
            meta = meta + ", ";
          } else if (!metaEmpty) {
            meta = meta + " | ";
          }
          meta = meta + item.getSecondaryGenre();
        }
        this.metaText.setText(meta.toUpperCase());
        // In this branch the sub-meta line is always cleared and hidden.
        this.subMetaText.setText("");
        this.subMetaText.setVisibility(View.GONE);
        // Only one badge is shown, picked in this order: free preview, last chance, first burst,
        // upcoming. If none applies, the badge made visible above is hidden again.
        if (item.isAllowFreePreview()) {
          this.badgeText.setText(this.localizedText.getString("FREE_AVAILABILITY").toUpperCase());
        } else if (item.isLastBurst()) {
          this.badgeText.setText(this.localizedText.getString("GO4_LASTCHANCE").toUpperCase());
        } else if (item.isFirstBurst()) {
          this.badgeText.setText(this.localizedText.getString("FIRST_BURST").toUpperCase());
        } else if (item.isUpcoming()) {
          this.badgeText.setText(this.localizedText.getString("GO4_NEXTWEEK").toUpperCase());
        } else {
          this.badgeText.setVisibility(View.GONE);
        }
        // The abstract is always set, even when empty. The description is hidden when empty.
        this.abstractText.setText(item.getAbstractInfo());
        if (!"".equals(item.getDescription())) {
          this.descriptionText.setText(item.getDescription());
        } else {
          this.descriptionText.setVisibility(View.GONE);
        }
        // All detail rows are hidden first and then shown again one by one, so nothing from a
        // previous item stays visible. Only the director and cast rows are filled here, so the
        // genre and language rows stay hidden. The surrounding metaRow appears only if at least
        // one of the two has a value.
        boolean hasValue = false;
        
        this.metaRow.setVisibility(View.GONE);
        this.directorRow.setVisibility(View.GONE);
        this.castRow.setVisibility(View.GONE);
        this.genreRow.setVisibility(View.GONE);
        this.languageRow.setVisibility(View.GONE);
        if (!"".equals(item.getDirector()))
        {
          hasValue = true;
          this.directorText.setText(item.getDirector());
          this.directorRow.setVisibility(View.VISIBLE);
        }
        if (!"".equals(item.getCast()))
        {
          hasValue = true;
          this.castText.setText(item.getCast());
          this.castRow.setVisibility(View.VISIBLE);
        }
        if (hasValue) {
          this.metaRow.setVisibility(View.VISIBLE);
        }
      }
      updateDownloadButton();
      // The two selector resources here are the same ones onWatchlistAdded and onWatchlistRemoved
      // swap between.
      if (this.watchlistContract.isInWatchlist(item.getId())) {
        this.watchlistButton.setDynSelector(2131034126);
      } else {
        this.watchlistButton.setDynSelector(2131034125);
      }
      // A Program with an empty object URL hides the whole action row. Any other item shows all of
      // its controls again.
      if ((item.getContentType() == ContentType.of(ContentType.Program)) && ("".equals(item.getObjectUrl())))
      {
        this.shareButton.setVisibility(View.GONE);
        this.watchlistButton.setVisibility(View.GONE);
        this.ratingBar.setVisibility(View.GONE);
        this.extraButton.setVisibility(View.GONE);
        this.ratingText.setVisibility(View.GONE);
        this.buttonRow.setVisibility(View.GONE);
      }
      else
      {
        this.shareButton.setVisibility(View.VISIBLE);
        this.watchlistButton.setVisibility(View.VISIBLE);
        this.ratingBar.setVisibility(View.VISIBLE);
        this.extraButton.setVisibility(View.VISIBLE);
        this.ratingText.setVisibility(View.VISIBLE);
        this.buttonRow.setVisibility(View.VISIBLE);
      }
      // The configuration's share setting is checked last, so it wins over the branch above and
      // also disables the button. getTips then skips the share tip because the button is no longer
      // visible.
      if (!SettingsManager.getInstance().configuration.isAllowShare())
      {
        this.shareButton.setVisibility(View.GONE);
        this.shareButton.setEnabled(false);
      }
      // The live item is handed over before the content item.
      this.detailImageView.setLiveItem(this.liveItem);
      this.detailImageView.setContentItem(item);
    }
  }
  
  // Closes the first open panel other than aThis; returns whether one was closed.
  protected boolean closeOtherPanels(OldPanel aThis)
  {
    if (aThis == null) {
      setOverlayVisible(false);
    }
    if ((this.sidePanel.isOpen()) && (!this.sidePanel.equals(aThis)))
    {
      this.sidePanel.setOpen(false, true);
      return true;
    }
    if ((this.topPanel.isOpen()) && (!this.topPanel.equals(aThis)))
    {
      this.topPanel.setOpen(false, true);
      return true;
    }
    if ((this.bottomPanel.isOpen()) && (!this.bottomPanel.equals(aThis)))
    {
      this.bottomPanel.setOpen(false, true);
      return true;
    }
    return false;
  }
  
  @Override
  public final void setContent(ContentItem content)
  {
    this.contentContract.setContent(content);
    this.skippedCount = 0;
    if (this.relatedItems != null)
    {
      // skippedCount ends at the position of the current item in relatedItems
      for (ContentItem related : this.relatedItems) {
        if ((!related.getId().equals(this.contentContract.getContent().getId())) && (!related.getExternalId().equalsIgnoreCase(this.contentContract.getContent().getExternalId()))) {
          this.skippedCount += 1;
        } else {
          return;
        }
      }
      return;
    }
    if (this.detailImageView != null) {
      this.detailImageView.setOnTouchListener(new NoSwipeTouchListener(this));
    }
  }
  
  @Override
  public final void setItems(ArrayList<ContentItem> _items)
  {
    this.contentContract.setItems(_items);
  }
  
  @Override
  public final void addItems(ArrayList<ContentItem> _items)
  {
    this.contentContract.addItems(_items);
  }
  
  @Override
  public final void removeItems(ArrayList<ContentItem> _items)
  {
    this.contentContract.removeItems(_items);
  }
  
  @Override
  public final void setContract(DetailHostContract pipe)
  {
    this.contract = pipe;
    this.containerId = this.contract.getContainerId();
  }
  
  @Override
  public final void sendContent(ContentItem content)
  {
    this.contract.sendContent(content);
  }
  
  @Override
  public final void onContentChanged()
  {
    updateContentInfo();
  }
  
  @Override
  public final void replaceItems(ArrayList<ContentItem> _items)
  {
    this.contentContract.replaceItems(_items);
  }
  
  @Override
  public final void onRelatedChanged()
  {
    onContentUpdated();
  }
  
  @Override
  public final void showRelatedItems()
  {
    if ((this.relatedLeftColumn == null) || (this.relatedRightColumn == null)) {
      return;
    }
    if ((this.contentContract.getRelatedItems() != null) && (!this.contentContract.getRelatedItems().isEmpty()))
    {
      this.relatedTitle.setVisibility(View.VISIBLE);
      
      // The loader shows while the related views are added in this loop.
      AppRuntime.getLoader().show();
      for (int i = 0; i < this.contentContract.getRelatedItems().size(); i++)
      {
        // Each related view is built with relatedTitle's context and reports back to this fragment
        // as its parent.
        MobilRelatedItemView relatedView = new MobilRelatedItemView(this.relatedTitle.getContext());
        
        relatedView.setItem(this.contentContract.getRelatedItems().get(i));
        relatedView.setMobilParentFragmentContract(this);
        relatedView.render();
        if (i % 2 == 0) {
          this.relatedLeftColumn.addView(relatedView);
        } else {
          this.relatedRightColumn.addView(relatedView);
        }
      }
      AppRuntime.getLoader().hide();
    }
    else
    {
      this.relatedTitle.setVisibility(View.GONE);
    }
  }
  
  @Override
  public final boolean showLoginDialog(DialogContract aDialog)
  {
    this.dialogContract = aDialog;
    ContentItem item = this.contentContract.getContent();
    ShareDialogLauncher sdl = ShareDialogs.create(AppRuntime.getContext(), item);
    ShareSuccessCallback success = new ShareSuccessCallback(this);
    ShareFailureCallback failure = new ShareFailureCallback(this);
    sdl.show(AppRuntime.getCurrentActivity().shareHelper, success, failure);
    return true;
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // ShowTipsTask runs one second after the view is created, posted on the shared app handler.
    AppHandler.getInstance().handler.postDelayed(new ShowTipsTask(this), 1000L);
  }
  
  /**
   * Runs the entry slide-in on the image and its container. It re-attaches the container's show
   * listener before each start and requires initViews to have run.
   */
  public final void startEntryAnimation()
  {
    this.containerSlideInAnimation.setAnimationListener(new ShowOnStartListener(this.imageContainer));
    this.detailImageView.startAnimation(this.imageSlideInAnimation);
    this.imageContainer.startAnimation(this.containerSlideInAnimation);
  }
  
  @Override
  public final void setRelatedItems(List<ContentItem> related)
  {
    this.relatedItems = related;
  }
  
  @Override
  public final void setContainerId(String id)
  {
    this.containerId = id;
  }
  
  @Override
  public final void setRating(double rating, int votes)
  {
    if ((isRemoving()) || (!isAdded())) {
      return;
    }
    this.averageRating = rating;
    this.ratingVotes = votes;
    
    SpannableStringBuilder sb = new SpannableStringBuilder();
    String averageValue = String.valueOf(rating);
    // The rating is cut to three characters, not rounded. 4.25 becomes "4.2", 4.99 becomes "4.9",
    // and 3.0 stays "3.0".
    if (averageValue.length() > 3) {
      averageValue = averageValue.substring(0, 3);
    }
    SpannableString avgString = new SpannableString(averageValue);
    
    // Both spans cover the whole value.
    avgString.setSpan(new ForegroundColorSpan(this.ratingBar
      .getResources().getColor(2131492967)), 0, averageValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    avgString.setSpan(new StyleSpan(Typeface.BOLD), 0, averageValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    
    sb.append(avgString);
    
    this.ratingText.setText(sb);
    
    // The bar gets the full, untrimmed value.
    this.ratingBar.setRating((float)rating);
  }
  
  @Override
  public final void showTips(MainViewContract tipHolder)
  {
    // Tips are suppressed while the fragment in container 2131558509 carries the tag
    // "evnotra.v4.tag.social", which is the tag showSocialLogin uses. With no fragment in that
    // container, tips are shown.
    if (getFragmentManager().findFragmentById(2131558509) != null)
    {
      // A fragment in that container with a different tag does not block the tips.
      if (!getFragmentManager().findFragmentById(2131558509).getTag().equals("evnotra.v4.tag.social")) {
        tipHolder.showTips();
      }
    }
    else {
      tipHolder.showTips();
    }
  }
  
  @Override
  public ArrayList<TipsElementContract> getTips()
  {
    this.rootView.findViewById(2131558602).scrollTo(0, 0);
    
    ArrayList<TipsElementContract> toReturn = new ArrayList<TipsElementContract>();
    TipsElementContract swipe = new TipsElement();
    // Position as a fraction of the screen size stored in SPManager. At 1080 × 1920 this is (756,
    // 441). If nothing is stored, the default 0 puts it at (0, 0).
    swipe.init(new Point((int)(SPManager.getInt("evnotra.core.screenwidth", 0) * 0.7D), (int)(SPManager.getInt("evnotra.core.screenheight", 0) * 0.23D)), 
      TipsShape.SWIPEDOWNSWIPEUP, "GO4_TIP_TEXT_CONTENTDETAIL_SWIPE_THUMB", TipsPosition.CENTER);
    toReturn.add(swipe);
    
    TipsElementContract back = new TipsElement();
    Point titleCoords = ViewUtils.getStartAnchor(this.titleText);
    // The back tip sits 6 dp left of the title's start anchor.
    titleCoords.x -= DimensionUtils.dpToPx(this.titleText.getContext(), 6.0F);
    
    back.init(titleCoords, TipsShape.CIRCLE, "GO4_TIP_TEXT_CONTENTDETAIL_BACK", TipsPosition.CENTER);
    toReturn.add(back);
    
    TipsElementContract tip;
    if (this.shareButton.getVisibility() == View.VISIBLE)
    {
      tip = new TipsElement();
      tip.init(ViewUtils.getCenterAnchor(this.shareButton), TipsShape.CIRCLE, "GO4_TIP_TEXT_CONTENTDETAIL_SHARE", TipsPosition.CENTER);
      toReturn.add(tip);
    }
    if (this.watchlistButton.getVisibility() == View.VISIBLE)
    {
      tip = new TipsElement();
      tip.init(ViewUtils.getCenterAnchor(this.watchlistButton), TipsShape.CIRCLE, "GO4_TIP_TEXT_CONTENTDETAIL_WATCHLIST", TipsPosition.CENTER);
      toReturn.add(tip);
    }
    if (this.downloadButton.getVisibility() == View.VISIBLE)
    {
      tip = new TipsElement();
      tip.init(ViewUtils.getCenterAnchor(this.downloadButton), TipsShape.CIRCLE, "GO4_TIP_TEXT_CONTENTDETAIL_DOWNLOAD", TipsPosition.CENTER);
      toReturn.add(tip);
    }
    if (this.ratingBar.getVisibility() == View.VISIBLE)
    {
      tip = new TipsElement();
      Point ratingCoords = ViewUtils.getTopAnchor(this.ratingBar);
      // The rating tip sits 6 dp below the bar's top anchor.
      ratingCoords.y += DimensionUtils.dpToPx(this.ratingBar.getContext(), 6.0F);
      tip.init(ratingCoords, TipsShape.CIRCLE, "GO4_TIP_TEXT_CONTENTDETAIL_RATING", TipsPosition.CENTER);
      toReturn.add(tip);
    }
    tip = new TipsElement();
    // At 1080 × 1920 the main-scroll tip lands at (648, 1440).
    tip.init(new Point((int)(SPManager.getInt("evnotra.core.screenwidth", 0) * 0.6D), (int)(SPManager.getInt("evnotra.core.screenheight", 0) * 0.75D)), 
      TipsShape.SWIPEDOWNSWIPEUP, "GO4_TIP_TEXT_CONTENTDETAIL_SWIPE_MAINSCROLL", TipsPosition.CENTER);
    toReturn.add(tip);
    // An exception from the image view's tips is printed and ignored, so the tips collected so far
    // are still returned.
    try
    {
      for (TipsElementContract ele : this.detailImageView.getTips()) {
        toReturn.add(ele);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return toReturn;
  }
  
  @Override
  public void onEvent(WatchlistChangedMessage watchlistChangedMessage)
  {
    if (watchlistChangedMessage.getMediaId().equals(this.contentContract.getContent().getId())) {
      switch (watchlistChangedMessage.getAction())
      {
      case Add: 
        getActivity().runOnUiThread(new WatchlistAddedTask(this));
        break;
      case Remove: 
        getActivity().runOnUiThread(new WatchlistRemovedTask(this));
        break;
      default:
        break;
      }
    }
  }
  
  @Override
  public final void onWatchlistAdded()
  {
    // Switches to the selector for an item in the watchlist and replaces the click listener set in
    // initViews with one built for the added state.
    Logger.d(this.logTag, "watchlist added function");
    this.watchlistButton.setDynSelector(2131034126);
    setWatchlistClick(true);
  }
  
  @Override
  public final void onWatchlistRemoved()
  {
    Logger.d(this.logTag, "watchlist removed function");
    this.watchlistButton.setDynSelector(2131034125);
    setWatchlistClick(false);
  }
  
  /**
   * Each call installs a new WatchlistToggleListener that carries the given watchlist state. It
   * replaces whatever listener the button had before.
   */
  private void setWatchlistClick(boolean addedToWatchlist)
  {
    this.watchlistButton.setOnClickListener(new WatchlistToggleListener(this, addedToWatchlist));
  }
  
  /**
   * Adds the social login fragment to the shared container under the tag that showTips checks, and
   * puts it on the back stack so that back removes it. Post text and item are passed on only for
   * FACEBOOK.
   */
  public final void showSocialLogin(SocialNetwork aType, String aPostMessage, ContentItem aContentItem)
  {
    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    SocialLoginFragment fragment = new SocialLoginFragment(aType, null);
    if (aType == SocialNetwork.FACEBOOK) {
      fragment.setShareData(aPostMessage, aContentItem);
    }
    fragmentTransaction.add(2131558509, fragment, "evnotra.v4.tag.social");
    fragmentTransaction.addToBackStack("socialloginweb");
    
    fragmentTransaction.commit();
  }
  
  @Override
  public final void setLiveItem(ContentItem aItem)
  {
    this.liveItem = aItem;
  }
  
  /**
   * Shown only when the presenter allows downloads, the item is neither a Season nor a Series, and
   * the item is downloadable. The background and label come from DownloadIndicator for the current
   * download state. An animated background is set to loop and started.
   */
  private void updateDownloadButton()
  {
    if ((this.watchlistContract.isDownloadEnabled()) && 
      (this.contentContract.getContent().getContentType() != ContentType.of(ContentType.Season)) && 
      (this.contentContract.getContent().getContentType() != ContentType.of(ContentType.Series)) && 
      (this.contentContract.getContent().isDownloadable()))
    {
      this.downloadButton.setVisibility(View.VISIBLE);
      
      Drawable drawable = DownloadIndicator.getDrawable(this.contentContract.getDownloadState(), this.downloadButton.getResources());
      this.downloadButton.setBackgroundDrawable(drawable);
      if ((drawable instanceof AnimationDrawable))
      {
        ((AnimationDrawable)drawable).setOneShot(false);
        ((AnimationDrawable)drawable).start();
      }
      this.downloadButton.setText(DownloadIndicator.getLabel(this.contentContract.getDownloadState()));
    }
    else
    {
      this.downloadButton.setVisibility(View.GONE);
    }
  }
  
  @Override
  public final void onDownloadStateChanged()
  {
    updateDownloadButton();
  }
  
  @Override
  public final void setBusy(boolean b)
  {
    this.busy = b;
  }
}
