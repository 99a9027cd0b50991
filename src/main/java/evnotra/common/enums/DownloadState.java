package evnotra.common.enums;

/**
 * Download state of one content item.
 */
public enum DownloadState {
	NotDownloaded, Downloading, Downloaded
}
