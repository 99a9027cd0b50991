/*
 * Tracks and runs downloads of items' objectUrl into files/downloads, named by item id. State
 * comes from an in-memory map while a download runs and from the file's existence otherwise.
 * download marks the item Downloading and calls onChange at once, copies on a new thread, then on
 * the main thread clears the mark and calls onChange again, so each started download calls it
 * twice.
 */
package evnotra.service.impl;

import evnotra.common.AppRuntime;
import evnotra.common.Logger;
import evnotra.common.enums.DownloadState;
import evnotra.contract.model.ContentItem;
import evnotra.service.AppHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads items' objects into the app's storage, one thread each.
 */
public final class DownloadManager {
	private static final DownloadManager instance = new DownloadManager();
	/**
	 * Only downloads in progress are kept; once one ends its entry is removed and the file on disk
	 * decides. It is a HashMap without locking, so download and getState belong on the main
	 * thread, where the finish callback also runs.
	 */
	private final Map<String, DownloadState> states = new HashMap<String, DownloadState>();

	public static DownloadManager getInstance() {
		return instance;
	}

	/** Where the item's object is stored. */
	public File fileOf(ContentItem item) {
		return new File(new File(AppRuntime.getContext().getFilesDir(), "downloads"), item.getId());
	}

	public DownloadState getState(ContentItem item) {
		DownloadState state = states.get(item.getId());
		if (state != null) {
			return state;
		}
		// No entry and no file gives NotDownloaded; a leftover .part file is not counted.
		return fileOf(item).exists() ? DownloadState.Downloaded : DownloadState.NotDownloaded;
	}

	/**
	 * Starts downloading the item's objectUrl unless it is downloading or downloaded; onChange runs
	 * on the main thread after each change of state.
	 */
	public void download(final ContentItem item, final Runnable onChange) {
		if (getState(item) != DownloadState.NotDownloaded) {
			return;
		}
		// Marked before the thread starts, so a second click meanwhile returns at the check above.
		states.put(item.getId(), DownloadState.Downloading);
		onChange.run();
		final File target = fileOf(item);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Data goes to a .part file and is moved into place only when complete, so a
				// failed copy never leaves the target to look Downloaded.
				File part = new File(target.getPath() + ".part");
				try (InputStream in = new URL(item.getObjectUrl()).openStream()) {
					target.getParentFile().mkdirs();
					Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
					Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					// After a failure the entry is still removed below, so the item falls back to
					// NotDownloaded, or Downloaded if an older file is present.
					Logger.d("DownloadManager", "Download failed: " + e);
				}
				// Posted to the main thread, so the map update and the second onChange run there
				// after success or failure alike.
				AppHandler.getInstance().handler.post(new Runnable() {
					@Override
					public void run() {
						states.remove(item.getId());
						onChange.run();
					}
				});
			}
		}).start();
	}
}
