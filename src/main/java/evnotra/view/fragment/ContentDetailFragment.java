/*
 * Shows the details of one content item: text rows, a detail image, watchlist, rate, download and
 * share controls, and a horizontal carousel of related items. The presenter holds the current item
 * and the related list. setContent and setRelatedItems store data there and call the private bind
 * methods. Those methods only record a pending flag until onCreateView has looked up every view,
 * and onCreateView then replays them, details first. Watchlist messages, ratings and download
 * state changes come back through the listener and view callbacks and refresh the matching
 * control, while getTips builds tip anchors from whichever controls are visible.
 */
package evnotra.view.fragment;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import bg.hbo.evnotra.R;

import evnotra.common.AppRuntime;
import evnotra.common.enums.ContentType;
import evnotra.common.enums.SocialNetwork;
import evnotra.common.enums.TipsPosition;
import evnotra.common.enums.TipsShape;
import evnotra.contract.listeners.ContentDetailListener;
import evnotra.contract.model.ContentItem;
import evnotra.contract.model.TipsElementContract;
import evnotra.contract.presenters.ContentPresenterContract;
import evnotra.contract.services.LocalizedStrings;
import evnotra.contract.services.SettingsService;
import evnotra.contract.services.WatchlistService;
import evnotra.contract.views.ContentDetailView;
import evnotra.contract.views.DetailCallback;
import evnotra.contract.views.ListItemView;
import evnotra.contract.views.RelatedMediaContract;
import evnotra.contract.views.TipsProvider;
import evnotra.logic.binders.ContentDetailBinder;
import evnotra.logic.presenters.ContentPresenter;
import evnotra.model.entity.TipsElement;
import evnotra.model.push.entity.WatchlistChangedMessage;
import evnotra.service.AppServiceLocator;
import evnotra.service.managers.AccountManager;
import evnotra.service.managers.AnalyticsTracker;
import evnotra.service.managers.WatchlistManager;
import evnotra.view.FontLoader;
import evnotra.view.TipsAnchor;
import evnotra.view.adapters.RelatedItemsAdapter;
import evnotra.view.category.DetailImageItemView;
import evnotra.view.category.RelatedItemView;
import evnotra.view.dialogs.ShareDialogLauncher;
import evnotra.view.helpers.AgeRatingFormatter;
import evnotra.view.helpers.DownloadIndicator;
import evnotra.view.widget.ButtonPlus;
import evnotra.view.widget.TextViewPlus;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

/**
 * A fragment to show a detailed information about a content item.
 */
public final class ContentDetailFragment extends BaseFragment implements
		ContentDetailListener,
		TipsProvider,
		ContentDetailView {

	/**
	 * Set by bindDetails or bindRelatedItems when they run before the view exists; onCreateView
	 * checks both flags once, after setting viewCreated, and binds whatever was requested.
	 */
	private boolean pendingDetails = false;
	private boolean pendingRelated = false;
	/**
	 * Becomes true at the end of onCreateView, after every findViewById call and listener setup,
	 * so a bind that gets past this check can use the view fields.
	 */
	private boolean viewCreated = false;
	DetailCallback callback;
	/**
	 * Handed to every RelatedItemView built in bindRelatedItems. A season opens the season-episode
	 * screen and any other type opens another content detail; both get this fragment as the
	 * origin.
	 */
	RelatedMediaContract relatedMediaContract = new RelatedMediaContract() {

		@Override
		public void show(ContentItem item) {
			// The type is compared by reference with ==, the same way updateDownloadButton
			// compares it.
			if (item.getContentType() == ContentType.of(ContentType.Season)) {
				AppRuntime.getCurrentActivity().showSeasonEpisode(
						ContentDetailFragment.this, item);
			} else {
				AppRuntime.getCurrentActivity().showContentDetail(
						ContentDetailFragment.this, item);
			}
		}
	};

	/**
	 * Receives this fragment as its view in the constructor.
	 */
	protected ContentDetailBinder binder;

	protected TextViewPlus title;
	protected TextViewPlus metaInfo;
	protected TextViewPlus badge;
	protected TextViewPlus abstractText;

	protected TextViewPlus descriptionText;

	protected TextViewPlus directorText;
	protected TextViewPlus directorLabel;
	protected ImageView directorIcon;

	protected TextViewPlus castText;
	protected TextViewPlus castLabel;
	protected ImageView castIcon;

	protected TextViewPlus audioLanguagesText;
	protected TextViewPlus audioLabel;
	protected ImageView audioIcon;

	protected TextViewPlus subtitleLanguagesText;
	protected TextViewPlus subtitleLabel;
	protected ImageView subtitleIcon;

	protected TextViewPlus shareLabel;
	protected ImageView shareIcon;
	protected TextViewPlus availabilityBadge;
	protected TextViewPlus availabilityText;
	protected TextViewPlus genreText;
	protected ButtonPlus downloadButton;
	protected RelativeLayout detailsContainer;
	protected TextViewPlus relatedHeader;

	protected HListView relatedList;

	ButtonPlus rateButton;
	private ButtonPlus watchlistButton;
	private TextViewPlus ratingText;
	private RatingBar ratingBar;
	/**
	 * Last value and count passed to setRating; the rate button hands them to the rating dialog,
	 * and they stay 0 until setRating has run.
	 */
	double rating;
	int ratingCount;
	protected ContentPresenterContract presenter;
	ScrollView scrollView;

	View rootView;

	LocalizedStrings strings;
	WatchlistService watchlistService;
	SettingsService settingsService;

	/**
	 * Operation busy flag
	 */
	boolean busy;
	/**
	 * Category name given by parent
	 */
	static String categoryName;

	DetailImageItemView detailImage;

	/**
	 * Creates a new instance and binds the detail UI.
	 * 
	 * @param callback
	 */
	public ContentDetailFragment(DetailCallback callback) {
		super();
		// The presenter and binder are wired to this fragment before any view exists, so a
		// setContent call right after construction only marks details as pending.
		this.strings = AppServiceLocator.getLocalizedStrings();
		watchlistService = WatchlistManager.getInstance();
		settingsService = AccountManager.getInstance();
		this.presenter = new ContentPresenter();
		this.presenter.setView(this);
		this.binder = new ContentDetailBinder();
		this.binder.view = this;
		this.callback = callback;
	}

	/**
	 * Creates an empty instance without presenter and services.
	 */
	public ContentDetailFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container.
		View view = inflater.inflate(R.layout.fragment_main_detail, container,
				false);

		this.rootView = view;
		// Starts invisible; the bind's slide-down animation shows it.
		rootView.setVisibility(View.INVISIBLE);

		title = (TextViewPlus) view.findViewById(R.id.content_detail);

		scrollView = (ScrollView) view.findViewById(R.id.detail_scroll_view);

		detailImage = (DetailImageItemView) view
				.findViewById(R.id.detail_image);

		LinearLayout shareContents = (LinearLayout) view
				.findViewById(R.id.share_button);
		shareIcon = (ImageView) view.findViewById(R.id.share_logo);
		shareLabel = (TextViewPlus) view.findViewById(R.id.share_text);
		// The container stays clickable even after bindDetails hides the share label and icon, so
		// the privacy setting is checked again on every click; with sharing off the click does
		// nothing.
		shareContents.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (AccountManager.getInstance().privacySettings.isAllowShare()) {

					// This fragment is passed to the dialog, and it implements onShareSelected,
					// which opens the network-specific message dialog.
					ShareDialogLauncher.getInstance(AppRuntime.getCurrentActivity())
							.show(AppRuntime.getCurrentActivity().getSupportFragmentManager(), shareLabel,
									ContentDetailFragment.this,
									R.id.main_container);

					// init is called before each trackEvent; onShareSelected follows the same
					// order.
					AnalyticsTracker.init();
					AnalyticsTracker.trackEvent("ContentPage",
							"ClickShareButton", presenter.getContent().getName());
				}
			}

		});
		metaInfo = (TextViewPlus) view.findViewById(R.id.meta_info);
		badge = (TextViewPlus) view.findViewById(R.id.lastchance_badge);
		availabilityBadge = (TextViewPlus) view
				.findViewById(R.id.availability_badge);
		availabilityText = (TextViewPlus) view
				.findViewById(R.id.availability_text);
		genreText = (TextViewPlus) view.findViewById(R.id.genre_text);
		watchlistButton = (ButtonPlus) view.findViewById(R.id.add_to_watchlist);
		rateButton = (ButtonPlus) view.findViewById(R.id.rate_button);
		ratingText = (TextViewPlus) view.findViewById(R.id.rating_text);
		ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
		downloadButton = (ButtonPlus) view.findViewById(R.id.download_button);
		detailsContainer = (RelativeLayout) view
				.findViewById(R.id.details_container);

		directorText = (TextViewPlus) view.findViewById(R.id.director_text);
		castText = (TextViewPlus) view.findViewById(R.id.cast_text);

		audioLanguagesText = (TextViewPlus) view.findViewById(R.id.audio_text);
		subtitleLanguagesText = (TextViewPlus) view
				.findViewById(R.id.subtitle_text);

		directorIcon = (ImageView) view.findViewById(R.id.director_icon);
		castIcon = (ImageView) view.findViewById(R.id.cast_icon);
		audioIcon = (ImageView) view.findViewById(R.id.audio_icon);
		subtitleIcon = (ImageView) view.findViewById(R.id.subtitle_icon);

		directorLabel = (TextViewPlus) view.findViewById(R.id.director_label);
		castLabel = (TextViewPlus) view.findViewById(R.id.cast_label);
		audioLabel = (TextViewPlus) view.findViewById(R.id.audio_label);
		subtitleLabel = (TextViewPlus) view.findViewById(R.id.subtitle_label);

		abstractText = (TextViewPlus) view.findViewById(R.id.abstract_content);

		descriptionText = (TextViewPlus) view
				.findViewById(R.id.description_text);

		relatedHeader = (TextViewPlus) view.findViewById(R.id.related_header);
		relatedList = (HListView) view.findViewById(R.id.content_carousel);

		// In the compact layout every text view and button gets its own color, typeface and size.
		// Each change is guarded by a null check, so a view the layout lacks is skipped here.
		if (compactLayout) {

			if (title != null) {
				title.setTextColor(getResources().getColor(R.color.grey6));
				title.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));
				title.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_title_size));
			}

			if (shareLabel != null) {
				shareLabel.setTextColor(getResources().getColor(R.color.grey6));
				shareLabel.setTypeface(FontLoader.getTypeface(
						shareLabel.getContext(),
						"gotham-bold-ita"));
			}
			
			if (metaInfo != null) {
				metaInfo.setTextColor(getResources().getColor(R.color.grey6));
				metaInfo.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));
				metaInfo.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}
			
			if (badge != null) {
				badge.setTextColor(getResources().getColor(R.color.grey6));
				badge.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-medium-ita"));
				badge.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}
			
			if (availabilityBadge != null) {
				availabilityBadge.setTextColor(getResources().getColor(
						R.color.grey6));
				availabilityBadge.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-medium-ita"));
				availabilityBadge
				.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}
			
			if (availabilityText != null) {
				availabilityText.setTextColor(getResources().getColor(
						R.color.grey6));
				availabilityText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-medium-ita"));
				availabilityText
				.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}
			
			if (genreText != null) {
				genreText.setTextColor(getResources().getColor(R.color.grey6));
				genreText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-medium-ita"));
				genreText.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (watchlistButton != null) {
				watchlistButton.setTextColor(getResources().getColor(
						R.color.grey17));
				watchlistButton.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));
				watchlistButton.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_button_text_size));
			}

			if (rateButton != null) {
				rateButton.setTextColor(getResources()
						.getColor(R.color.grey6));
				rateButton.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));
				rateButton
						.setTextSize(getResources()
								.getDimension(
										R.dimen.vs_content_detail_button_text_size));
				// Only the rate button also gets a compact-specific background selector.
				rateButton.setDynSelector(R.drawable.button_rate_selector);
			}

			if (ratingText != null) {
				ratingText.setTextColor(getResources().getColor(R.color.grey6));
				ratingText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));
				ratingText.setTextSize(getResources()
						.getDimension(
								R.dimen.vs_content_detail_button_text_size));
			}

			// The download button differs from the other compact buttons: white text and an
			// upright typeface.
			if (downloadButton != null) {
				downloadButton
						.setTextColor(getResources().getColor(R.color.white));
				downloadButton.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold"));

				downloadButton.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_button_text_size));
			}

			if (detailsContainer != null) {

				detailsContainer.setBackgroundColor(getResources().getColor(
						R.color.grey0));

			}

			if (directorText != null) {
				directorText.setTextColor(getResources().getColor(
						R.color.grey10));
				directorText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));

				directorText.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (castText != null) {
				castText.setTextColor(getResources().getColor(R.color.grey10));
				castText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));

				castText.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (audioLanguagesText != null) {
				audioLanguagesText.setTextColor(getResources().getColor(
						R.color.grey10));
				audioLanguagesText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));

				audioLanguagesText.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (subtitleLanguagesText != null) {
				subtitleLanguagesText.setTextColor(getResources().getColor(
						R.color.grey10));
				subtitleLanguagesText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));

				subtitleLanguagesText.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (directorLabel != null) {
				directorLabel.setTextColor(getResources()
						.getColor(R.color.grey6));
				directorLabel.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));

				directorLabel.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (castLabel != null) {
				castLabel.setTextColor(getResources().getColor(R.color.grey6));
				castLabel.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));

				castLabel.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (audioLabel != null) {
				audioLabel.setTextColor(getResources().getColor(R.color.grey6));
				audioLabel.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));

				audioLabel.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (subtitleLabel != null) {
				subtitleLabel.setTextColor(getResources().getColor(
						R.color.grey6));
				subtitleLabel.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-bold-ita"));

				subtitleLabel.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (abstractText != null) {
				abstractText
						.setTextColor(getResources().getColor(R.color.grey6));
				abstractText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));
				abstractText.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (descriptionText != null) {
				descriptionText.setTextColor(getResources().getColor(
						R.color.grey6));
				descriptionText.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));

				descriptionText.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

			if (relatedHeader != null) {
				relatedHeader.setTextColor(getResources()
						.getColor(R.color.grey6));
				relatedHeader.setTypeface(FontLoader.getTypeface(
						rootView.getContext(),
						"gotham-book-ita"));

				relatedHeader.setTextSize(getResources().getDimension(
						R.dimen.vs_content_detail_text_size));
			}

		}

		// A click only asks the service to add the item. The button's look changes later, when
		// onEvent receives the matching WatchlistChangedMessage.
		watchlistButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				watchlistService.addToWatchlist(
						presenter.getContent().getId(), null);
			}
		});

		rateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The dialog gets the rating and count last stored by setRating, plus the button
				// and the auth callback, and then replaces the content of main_container.
				RatingDialogFragment ratingDialog = new RatingDialogFragment(
						rating, ratingCount, rateButton, callback);

				getActivity().getSupportFragmentManager()
						.beginTransaction()
						.replace(
								R.id.main_container,
								ratingDialog).commit();

			}
		});

		
		downloadButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View button) {
				// The button is refreshed right after the presenter handles the click; later state
				// changes arrive through onDownloadStateChanged.
				presenter.onDownloadButtonClick();
				updateDownloadButton();
			}
		});
		
		// Set before the pending binds are replayed, so the bind methods do not defer a second
		// time.
		viewCreated = true;
		if (pendingDetails) {
			bindDetails();
		}

		if (pendingRelated) {
			bindRelatedItems();
		}

		return view;
	}
	
	/**
	 * The presenter is released before the base class tears the fragment down.
	 */
	@Override
	public void onDestroy() {
		presenter.onDestroy();
		super.onDestroy();
	}

	/**
	 * Fills the text rows from the presenter's content only when both presenter and content are
	 * non-null. It then starts the reveal animation and updates the image, download, share and
	 * watchlist controls from the same content.
	 */
	private void bindDetails() {

		/**
		 * If view doesn't exist at this point, this had been called from the
		 * constructor. Remember the request and reattempt when the view is
		 * valid.
		 */
		if (!viewCreated) {
			pendingDetails = true;
			return;
		}

		// The root view was made INVISIBLE in onCreateView, and onAnimationStart makes it visible,
		// so the details appear only once this animation starts.
		Animation in = AnimationUtils
				.loadAnimation(rootView.getContext(), R.anim.slide_down);
		in.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				rootView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		// Get current content from the presenter.
		ContentItem content = null;
		boolean hasDirectorsCast = true; // Flag whether to show the director
											// and cast block

		if ((presenter != null) && (content = presenter.getContent()) != null) {

			// The title shows the static categoryName, which all instances share, not the item's
			// own name.
			title.setText(categoryName);

			if (content.isHasInteractivity()) {
				badge.setVisibility(View.VISIBLE);
			} else {
				badge.setVisibility(View.GONE);
			}
			
			// Hidden here; bindRelatedItems shows it again only when it next runs with a non-empty
			// list. onCreateView replays details before related items, so a pending related list
			// restores it.
			this.relatedHeader.setVisibility(View.GONE);

			// Shown for each item, then hidden below when it has none; so are the badge,
			// description and language rows.
			availabilityText.setVisibility(View.VISIBLE);
			// Upcoming items show the start of availability and others show the end. The text is
			// hidden when the date string contains "0001". Otherwise "{0}" becomes ": " plus the
			// date and the result is uppercased: template "from{0}" with date "D" gives "FROM: D".
			if (content.isUpcoming()) {
				if (!content.getAvailabilityFrom().contains("0001")){
					
					availabilityText.setText(strings.get("AVAILABLE_FROM_INFO")
							.replace("{0}", ": " + content.getAvailabilityFrom()).toUpperCase());
				}
				else{
					availabilityText.setVisibility(View.GONE);
				}
			} else {
				if (!content.getAvailabilityTo().contains("0001")){
					availabilityText.setText(strings.get("AVAILABLE_TO_INFO")
							.replace("{0}", ": " + content.getAvailabilityTo()).toUpperCase());
				}
				else{
					availabilityText.setVisibility(View.GONE);
				}
			}

			// Tracks whether any part has been written yet, so " | " only goes between parts.
			// Example: year 0 is skipped, duration text "90 min" adds "90 MIN" and clears the
			// flag, and a non-empty age rating X then adds " | X".
			boolean separatorMissing = true;

			String metadataString = "";
			if (content.getProductionYear() != 0) {
				metadataString += content.getProductionYear();

				separatorMissing = false;
			}
			// Duration needs both a non-zero duration and a non-empty duration text.
			if (content.getDuration() != 0 && !"".equals(content.getDurationText())) {
				if (!separatorMissing) {
					metadataString += " | ";
				}
				metadataString += content.getDurationText().toUpperCase();
				separatorMissing = false;
			}
			if (!AgeRatingFormatter.format(content.getAgeRating())
					.equals("")) {
				if (!separatorMissing) {
					metadataString += " | ";
				}
				metadataString += AgeRatingFormatter
						.format(content.getAgeRating());
			}
			// The compact layout uppercases and trims the whole line; the other layout uppercases
			// only the duration part.
			if (compactLayout) {

				metadataString = metadataString.toUpperCase().trim();

			}
			
			metaInfo.setText(metadataString);

			// With both genres non-empty they are joined with ", ". With only the secondary it is
			// shown alone, and otherwise the primary is shown, even if empty. Non-compact
			// uppercases: "Drama" and "Crime" become "DRAMA, CRIME".
			if (!content.getSecondaryGenre().equals("")) {
				if (!"".equals(content.getGenre())) {
					if (compactLayout) {
						genreText.setText(content.getGenre()
								+ ", "
								+ content.getSecondaryGenre());
					} else {
						genreText.setText(content.getGenre().toUpperCase()
								+ ", "
								+ content.getSecondaryGenre().toUpperCase());
					}
				}else{
					if (compactLayout) {
						genreText.setText(content.getSecondaryGenre());
					} else {
						genreText.setText(content.getSecondaryGenre()
								.toUpperCase());
					}
				}
			} else {
				if (compactLayout) {
					genreText.setText(content.getGenre());
				} else {
					genreText.setText(content.getGenre().toUpperCase());
				}
			}

			// The first true flag wins, in this order: free preview, last burst, first burst,
			// upcoming. With none of them the badge is hidden, and both layouts differ only in
			// uppercasing.
			availabilityBadge.setVisibility(View.VISIBLE);
			if (compactLayout) {

				if (content.isAllowFreePreview()) {
					availabilityBadge.setText(strings.get("FREE_AVAILABILITY"));

				} else if (content.isLastBurst()) {
					availabilityBadge.setText(strings.get("GO4_LASTCHANCE"));
				} else if (content.isFirstBurst()) {
					availabilityBadge.setText(strings.get("FIRST_BURST"));
				} else if (content.isUpcoming()) {
					availabilityBadge.setText(strings.get("GO4_NEXTWEEK"));
				} else {
					availabilityBadge.setVisibility(View.GONE);
				}

			} else {

				if (content.isAllowFreePreview()) {
					availabilityBadge.setText(strings.get("FREE_AVAILABILITY")
							.toUpperCase());

				} else if (content.isLastBurst()) {
					availabilityBadge.setText(strings.get("GO4_LASTCHANCE").toUpperCase());
				} else if (content.isFirstBurst()) {
					availabilityBadge.setText(strings.get("FIRST_BURST").toUpperCase());
				} else if (content.isUpcoming()) {
					availabilityBadge.setText(strings.get("GO4_NEXTWEEK").toUpperCase());
				} else {
					availabilityBadge.setVisibility(View.GONE);
				}

			}

			// set abstract
			abstractText.setText(content.getAbstractInfo());

			// set description
			descriptionText.setVisibility(View.VISIBLE);
			if (!"".equals(content.getDescription())) {
				descriptionText.setText(content.getDescription());
			} else {
				descriptionText.setVisibility(View.GONE);

			}
			// Hidden first and shown at the end only when hasDirectorsCast is still true.
			detailsContainer.setVisibility(View.GONE);

			// Hide the director and cast block when no data available.
			if (!"".equals(content.getDirector())) {
				directorText.setText(content.getDirector());
				directorIcon.setVisibility(View.VISIBLE);
				directorLabel.setVisibility(View.VISIBLE);
			} else {
				directorText.setText("");
				directorIcon.setVisibility(View.GONE);
				directorLabel.setVisibility(View.GONE);
				hasDirectorsCast = false;
			}
			if (!"".equals(content.getCast())) {
				castText.setText(content.getCast());
				castIcon.setVisibility(View.VISIBLE);
				castLabel.setVisibility(View.VISIBLE);
				hasDirectorsCast = true;
			} else {
				castText.setText("");
				castIcon.setVisibility(View.GONE);
				castLabel.setVisibility(View.GONE);
			}

			// An empty value hides the audio or subtitle row; a non-empty one is written and shown.
			if ("".equals(content.getAudioLanguagesString())) {
				audioLanguagesText.setText("");
				audioIcon.setVisibility(View.GONE);
				audioLabel.setVisibility(View.GONE);
			} else {
				audioLanguagesText.setText(content.getAudioLanguagesString());
				audioIcon.setVisibility(View.VISIBLE);
				audioLabel.setVisibility(View.VISIBLE);
			}
			if ("".equals(content.getSubtitleLanguagessString())) {
				subtitleLanguagesText.setText("");
				subtitleIcon.setVisibility(View.GONE);
				subtitleLabel.setVisibility(View.GONE);
			} else {
				subtitleLanguagesText.setText(content.getSubtitleLanguagessString());
				subtitleIcon.setVisibility(View.VISIBLE);
				subtitleLabel.setVisibility(View.VISIBLE);
			}

			// Only director and cast decide this; the audio and subtitle rows do not enter into
			// it.
			if (hasDirectorsCast) {
				detailsContainer.setVisibility(View.VISIBLE);
			}

		}

		// The animation starts, and so reveals the root, even when there was no content to fill
		// in.
		rootView.startAnimation(in);

		/**
		 * Update views from the presenter
		 */
		ContentItem item = presenter.getContent();

		detailImage.setContentItem(item);

		// Setup download button
		updateDownloadButton();

		// Hide share button if sharing is disabled in account settings
		if (!AccountManager.getInstance().privacySettings.isAllowShare()) {
			// INVISIBLE instead of GONE keeps the space of the share controls in the layout.
			// Nothing in this method shows them again.
			shareLabel.setVisibility(View.INVISIBLE);
			shareLabel.setEnabled(false);
			shareIcon.setVisibility(View.INVISIBLE);
			shareIcon.setEnabled(false);
		}

		// get watchlist flag
		if (presenter.isInWatchlist(item.getId())) {
			watchlistButton
					.setDynSelector(R.drawable.button_watchlist_exists_selector);

		} else {
			watchlistButton
					.setDynSelector(R.drawable.button_watchlist_added_selector);
		}

		applyButtonPadding(watchlistButton);
	}

	/**
	 * Sets only the left padding, from the watchlist_icon_pad dimension truncated to whole pixels;
	 * top, right and bottom become 0. A null button is ignored.
	 */
	private static void applyButtonPadding(ButtonPlus button) {
		if (button == null) {
			return;
		}
		int px_pad = (int) button.getResources().getDimension(
				R.dimen.watchlist_icon_pad);
		button.setPadding(px_pad, 0, 0, 0);
	}

	@Override
	public void setContent(final ContentItem content) {
		// The shared category name is written onto the item before it is stored, then the details
		// are bound or deferred.
		content.setCategoryName(categoryName);
		
		presenter.setContent(content);
		bindDetails();
		// Registration is scheduled only when the view already exists; if setContent runs before
		// onCreateView, nothing is posted here.
		if (rootView != null) {
			// postDelayed runs the registration on the UI thread about 50 ms later, after the bind
			// above has been queued.
			rootView.postDelayed(new Runnable() {

				@Override
				public void run() {
					presenter.register();
				}
			}, 50);
		}
	}

	@Override
	public void setRelatedItems(ArrayList<ContentItem> relatedItems) {
		// The list is stored in the presenter first, because bindRelatedItems reads it from there,
		// now or when it is replayed.
		presenter.setRelatedItems(relatedItems);
		bindRelatedItems();
	}

	/**
	 * Set callback to authentication process observer
	 * 
	 * @param callback
	 */
	@Override
	public void setCallback(DetailCallback callback) {
		this.callback = callback;
	}

	/**
	 * Messages for other media ids are ignored, as is any action besides Add and Remove. Button
	 * updates are posted to the UI thread because view changes have to run there.
	 */
	@Override
	public void onEvent(WatchlistChangedMessage event) {

		if (event.getMediaId().equals(presenter.getContent().getId())) {

			switch (event.getAction()) {

			case Add:
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {

						onWatchlistAdded();
					}
				});

				break;

			case Remove:

				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {

						onWatchlistRemoved();
					}
				});
				break;
			}
		}
	}

	@Override
	public void onWatchlistAdded() {

		watchlistButton
				.setDynSelector(R.drawable.button_watchlist_exists_selector);
		applyButtonPadding(watchlistButton);

	}

	@Override
	public void onWatchlistRemoved() {
		watchlistButton
				.setDynSelector(R.drawable.button_watchlist_added_selector);

		applyButtonPadding(watchlistButton);

	}

	@Override
	public void setRating(double value, int count) {
		// Skipped while the fragment is being removed or is not attached, so rating and
		// ratingCount also keep their previous values.
		if(isRemoving() || !this.isAdded())
			return;
		
		this.rating = value;
		this.ratingCount = count;
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

		// The text is cut to its first three characters, without rounding: 4.567 becomes "4.5" and
		// 3.0 stays "3.0". The whole string is then colored orange and made bold.
		String res = String.valueOf(value);
		if (res.length() > 3) {
			res = res.substring(0, 3);
		}
		SpannableString text = new SpannableString(res);

		text.setSpan(new ForegroundColorSpan(ratingBar.getResources().getColor(
				R.color.light_orange1)), 0, res.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
				res.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spannableStringBuilder.append(text);
		ratingText.setText(spannableStringBuilder);

		// The bar gets the full value, not the shortened text.
		ratingBar.setRating((float)value);

	}

	/**
	 * Binds related items to the carousel.
	 */
	private void bindRelatedItems() {

		/**
		 * If view doesn't exist at this point, this had been called from the
		 * constructor. Remember the request and reattempt when the view is
		 * valid.
		 */
		if (!viewCreated) {
			this.pendingRelated = true;
			return;
		}

		// Each related item gets a RelatedItemView that carries the shared contract and is bound
		// at once, with the app loader shown while they are built. The adapter is replaced even
		// when the list is empty or null, which leaves the carousel empty.
		if (relatedList != null) {
			ArrayList<ListItemView> items = new ArrayList<ListItemView>();

			if (presenter.getRelatedItems() != null
					&& !presenter.getRelatedItems().isEmpty()) {
				relatedHeader.setVisibility(View.VISIBLE);
				AppRuntime.getLoader().show();

				for (int i = 0; i < presenter.getRelatedItems().size(); i++) {
					RelatedItemView related = new RelatedItemView(
							relatedList.getContext());
					// This clears the category name on the item objects held by the presenter, not
					// on copies.
					presenter.getRelatedItems().get(i).setCategoryName("");
					related.setItem(presenter.getRelatedItems().get(i));
					related.setRelatedMediaFragmentContract(relatedMediaContract);
					related.bind();
					items.add(related);
				}

				AppRuntime.getLoader().hide();
			} else {
				relatedHeader.setVisibility(View.GONE);
			}

			// Bind the array items to the carousel.
			RelatedItemsAdapter adapter = new RelatedItemsAdapter(
					relatedList.getContext(), items);
			relatedList.setAdapter(adapter);
			// The clicked view is cast to ListItemView and its own onSelect handles the selection.
			relatedList
					.setOnItemClickListener(new HListView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							((ListItemView) view).onSelect();
						}
					});
		}
	}

	@Override
	public void onShareSelected(String service, String when) {

		ContentItem content = presenter.getContent();

		// Only the exact strings "facebook" and "twitter" are handled; any other service does
		// nothing. Both open the same kind of message dialog under the same tag and log a separate
		// analytics event.
		if (service.equals("facebook")) {

			android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager()
					.beginTransaction();

			MessageDialogFragment fragment = new MessageDialogFragment(
					SocialNetwork.FACEBOOK, content);
			fragment.show(ft, "evnotra.v4.tag.dialog");

			AnalyticsTracker.init();
			AnalyticsTracker.trackEvent("ContentPage", "ClickShareFacebook",
					content.getName());

		} else if (service.equals("twitter")) {

			android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager()
					.beginTransaction();

			MessageDialogFragment fragment = new MessageDialogFragment(
					SocialNetwork.TWITTER, content);
			fragment.show(ft, "evnotra.v4.tag.dialog");

			AnalyticsTracker.init();
			AnalyticsTracker.trackEvent("ContentPage", "ClickShareTwitter",
					content.getName());

		}

	}

	@Override
	public ArrayList<TipsElementContract> getTips() {

		// Scrolls to the top first, so anchors are taken from the unscrolled layout.
		scrollView.scrollTo(0, 0);

		ArrayList<TipsElementContract> tips = new ArrayList<TipsElementContract>();

		// Tips are added only for controls that are visible, in this order: share, watchlist,
		// rating, download. The swipe tip and the image's own tips follow.
		if (shareIcon != null && shareIcon.getVisibility() == View.VISIBLE) {
			TipsElementContract shareTip = new TipsElement();
			shareTip.init(TipsAnchor.getAnchor(shareIcon),
					TipsShape.CIRCLE,
					"GO4_TIP_TEXT_CONTENTDETAIL_SHARE",
					TipsPosition.CENTER);
			tips.add(shareTip);
		}

		if (watchlistButton.getVisibility() == View.VISIBLE) {
			TipsElementContract watchlistTip = new TipsElement();
			watchlistTip.init(
					TipsAnchor.getAnchor(watchlistButton),
					TipsShape.CIRCLE,
					"GO4_TIP_TEXT_CONTENTDETAIL_WATCHLIST",
					TipsPosition.CENTER);
			tips.add(watchlistTip);
		}

		if (ratingBar.getVisibility() == View.VISIBLE) {
			TipsElementContract ratingTip = new TipsElement();
			ratingTip.init(TipsAnchor.getAnchor(ratingBar),
					TipsShape.CIRCLE,
					"GO4_TIP_TEXT_CONTENTDETAIL_RATING",
					TipsPosition.CENTER);
			tips.add(ratingTip);
		}

		if (downloadButton.getVisibility() == View.VISIBLE) {
			TipsElementContract downloadTip = new TipsElement();
			downloadTip.init(TipsAnchor.getAnchor(downloadButton),
					TipsShape.CIRCLE,
					"GO4_TIP_TEXT_CONTENTDETAIL_DOWNLOAD",
					TipsPosition.CENTER);
			tips.add(downloadTip);
		}

		TipsElementContract swipeTip = new TipsElement();
		// The swipe tip keeps the image anchor's x and doubles its y: anchor (100, 200) becomes
		// (100, 400).
		swipeTip.init(new Point(TipsAnchor.getAnchor(detailImage).x,
				TipsAnchor.getAnchor(detailImage).y * 2),
				TipsShape.SWIPEDOWNSWIPEUP,
				"GO4_TIP_TEXT_CONTENTDETAIL_SWIPE_MAINSCROLL",
				TipsPosition.BOTTOM);
		tips.add(swipeTip);


		// An exception from the image's tips is printed and swallowed, so the tips collected up to
		// that point are still returned.
		try {
			for (TipsElementContract el : detailImage.getTips()) {
				tips.add(el);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return tips;
	}

	@Override
	public void onHidden() {
		/* Nothing to do */
	}
	
	@Override
	public void setBusy(boolean value) {

		// Only stores the flag; nothing in this class reads it.
		this.busy = value;
	}

	/**
	 * The button is shown only when the presenter allows downloads, the item is neither a season
	 * nor a series, and the item is downloadable; otherwise it is GONE.
	 */
	private void updateDownloadButton() {
		// Setup download button
		if (presenter.isDownloadEnabled()
				&& presenter.getContent().getContentType() != ContentType
						.of(ContentType.Season)
				&& presenter.getContent().getContentType() != ContentType
						.of(ContentType.Series)
				&& presenter.getContent().isDownloadable()) {
			downloadButton.setVisibility(View.VISIBLE);
			applyButtonPadding(downloadButton);
			// set updated button icon and text
			Drawable backgroundIcon = DownloadIndicator.getDrawable(
					presenter.getDownloadState(),
					downloadButton.getResources());
			// The background comes from the presenter's current download state. An
			// AnimationDrawable is set to loop and started, so a busy state keeps animating until
			// the next refresh.
			downloadButton.setBackgroundDrawable(backgroundIcon);
			if (backgroundIcon instanceof AnimationDrawable) {
				AnimationDrawable animation = (AnimationDrawable) backgroundIcon;
				animation.setOneShot(false);
				animation.start();
			}
			downloadButton.setText(DownloadIndicator.getLabel(presenter
					.getDownloadState()));
		} else {
			downloadButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onDownloadStateChanged() {
		// Rebuilds the button from the presenter's download state, using the same checks as the
		// first bind.
		updateDownloadButton();
	}
}
