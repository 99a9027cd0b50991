package evnotra.view.fragment.detail;

/** Entry animation of the image container: shows the container as it starts. */
final class ContentDetailFragment$11 extends ContentDetailFragment$21 {
	ContentDetailFragment$11(ContentDetailFragment f) {
		super(f);
	}
}
