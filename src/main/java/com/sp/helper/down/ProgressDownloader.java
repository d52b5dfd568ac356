package com.sp.helper.down;

/**
 * Type of AboutSpBoxPresenter's downloader field; the update download itself runs in
 * DownloadUpgradeIntentService.
 */
public class ProgressDownloader {
}
