/*
 * Stand-in for a third-party sliding-panel widget, which is not served: the first child is the
 * handle, the second the content.
 */
package org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class OldPanel extends LinearLayout {
	private boolean open;
	private boolean hiddenHandleOnClosed;
	private OnPanelListener listener;

	public OldPanel(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public OldPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Starts closed; a click on the handle toggles. */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(0).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				setOpen(!open, true);
			}
		});
		setOpen(false, false);
	}

	/** Whether the panel is open. */
	public boolean isOpen() {
		return open;
	}

	/** Opens or closes the panel; the listener hears of a change of state. */
	public void setOpen(boolean open, boolean animate) {
		View content = getChildAt(1);
		content.setVisibility(open ? VISIBLE : GONE);
		getChildAt(0).setVisibility(open || !hiddenHandleOnClosed ? VISIBLE : GONE);
		if (animate) {
			AnimationSet slide = new AnimationSet(true);
			slide.addAnimation(new AlphaAnimation(open ? 0 : 1, open ? 1 : 0));
			slide.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, open ? -0.25f : 0, Animation.RELATIVE_TO_SELF, open ? 0 : -0.25f));
			slide.setDuration(250);
			content.startAnimation(slide);
		}
		if (this.open != open) {
			this.open = open;
			if (listener != null) {
				if (open) {
					listener.onPanelOpened(this);
				} else {
					listener.onPanelClosed(this);
				}
			}
		}
	}

	public void setHiddenHandleOnClosed(boolean hidden) {
		hiddenHandleOnClosed = hidden;
	}

	public void setOnPanelListener(OnPanelListener listener) {
		this.listener = listener;
	}

	/** Hears the panel open and close. */
	public interface OnPanelListener {
		void onPanelOpened(OldPanel panel);

		void onPanelClosed(OldPanel panel);
	}
}
