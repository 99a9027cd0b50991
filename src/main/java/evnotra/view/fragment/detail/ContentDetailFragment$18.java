package evnotra.view.fragment.detail;

/** Expand animation: shows the image container as it starts. */
final class ContentDetailFragment$18 extends ContentDetailFragment$21 {
	ContentDetailFragment$18(ContentDetailFragment f) {
		super(f);
	}
}
