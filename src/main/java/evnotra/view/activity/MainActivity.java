package evnotra.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bg.hbo.evnotra.R;

import evnotra.common.AppRuntime;
import evnotra.common.SPManager;
import evnotra.common.types.DeviceType;
import evnotra.contract.model.ContentItem;
import evnotra.contract.model.TipsElementContract;
import evnotra.contract.presenters.SharePresenter;
import evnotra.contract.view.DetailHostContract;
import evnotra.contract.view.MainViewContract;
import evnotra.contract.views.ContentDetailView;
import evnotra.contract.views.DetailCallback;
import evnotra.contract.views.TipsProvider;
import evnotra.presenters.share.SharePresenterImpl;
import evnotra.service.AppHandler;
import evnotra.service.AppServiceLocator;
import evnotra.service.AppState;
import evnotra.service.impl.Catalogue;
import evnotra.view.fragment.ContentDetailFragment;
import evnotra.view.fragment.DetailScreenFactory;
import evnotra.view.fragment.detail.MobileContentDetailFragment;

import java.util.ArrayList;

/**
 * The launcher: opens the detail screen of the item its intent names ("item"; the first item when
 * none), the tablet screen on tablets and the mobile screen on phones.
 */
public class MainActivity extends BaseActivity implements MainViewContract, DetailHostContract, DetailCallback {
	public static final String EXTRA_ITEM = "item";

	/** Shares items for the mobile screen's share dialog. */
	public SharePresenter shareHelper;
	private ContentItem current;
	private Fragment screen;
	/** The list the shown item was picked from: the mobile screen's swipes browse it. */
	private ArrayList<ContentItem> browsed;
	/** True while a touch is handed down: a swipe sends its item then, a tap's click runs after. */
	private boolean touching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppRuntime.setActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		SPManager.putInt("evnotra.core.screenwidth", metrics.widthPixels);
		SPManager.putInt("evnotra.core.screenheight", metrics.heightPixels);
		AppState.getInstance().deviceInfo.deviceType = getResources().getConfiguration().smallestScreenWidthDp >= 600
				? DeviceType.Tablet : DeviceType.Phone;
		shareHelper = new SharePresenterImpl();
		findViewById(R.id.tips_overlay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (current == null) {
			showContentDetail(null, Catalogue.getInstance().get(getIntent().getStringExtra(EXTRA_ITEM)));
		}
	}

	/**
	 * Opens the item's screen in place of the current one, with the item's related items.
	 *
	 * @param from the screen it is opened from; null for the first one
	 */
	public void showContentDetail(Object from, ContentItem item) {
		current = item;
		ArrayList<ContentItem> related = Catalogue.getInstance().related(item);
		if (AppState.getInstance().deviceInfo.deviceType == DeviceType.Tablet) {
			final ContentDetailFragment tablet = DetailScreenFactory.tablet(this, from == null ? item.getCatalogueCategoryName() : null);
			place(tablet);
			tablet.setContent(item);
			tablet.setRelatedItems(related);
			// Its tips a second after it is placed, as the mobile screen has its own shown.
			AppHandler.getInstance().handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (screen == tablet && tablet.isAdded()) {
						showTips();
					}
				}
			}, 1000L);
		} else {
			MobileContentDetailFragment mobile = new MobileContentDetailFragment(this);
			mobile.setContract(this);
			place(mobile);
			if (from == null) {
				browsed = new ArrayList<ContentItem>(related);
				browsed.add(0, item);
			}
			mobile.setRelatedItems(browsed);
			mobile.setContent(item);
			mobile.setItems(related);
		}
	}

	/** Opens the season's screen; its related items are its episodes. */
	public void showSeasonEpisode(Object from, ContentItem season) {
		showContentDetail(from, season);
	}

	private void place(Fragment fragment) {
		screen = fragment;
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_detail_container, fragment).commit();
		getSupportFragmentManager().executePendingTransactions();
	}

	@Override
	public String getContainerId() {
		return String.valueOf(R.id.fl_main_detail_container);
	}

	@Override
	public void sendContent(ContentItem content) {
		if (!touching) {
			// Picked from the related columns: those items are the list it was picked from.
			browsed = Catalogue.getInstance().related(current);
		}
		showContentDetail(screen, content);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		touching = true;
		try {
			return super.dispatchTouchEvent(event);
		} finally {
			touching = false;
		}
	}

	/** A vote from the rate dialog: the item's rating takes it and the screen shows the result. */
	@Override
	public void onRated(float stars) {
		current.vote(stars);
		((ContentDetailView) screen).setRating(current.getAverageRating(), current.getVoteCount());
	}

	/** Nothing covers the bottom of the screen here. */
	@Override
	public boolean needsBottomOffset() {
		return false;
	}

	/** Shows the current screen's tips, localized, in the tips overlay; a tap hides it. */
	@Override
	public void showTips() {
		LinearLayout overlay = (LinearLayout) findViewById(R.id.tips_overlay);
		overlay.removeAllViews();
		for (TipsElementContract tip : ((TipsProvider) screen).getTips()) {
			TextView text = new TextView(this);
			text.setTextColor(Color.WHITE);
			text.setText(AppServiceLocator.getLocalizedStrings().get(tip.getTextKey()));
			overlay.addView(text);
		}
		overlay.setVisibility(View.VISIBLE);
	}
}
