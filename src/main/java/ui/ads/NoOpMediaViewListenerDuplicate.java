package ui.ads;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Same empty handling as NoOpMediaViewListener. It is attached only by bindNativeAdViewsSecond, to
 * the second native slot's MediaView.
 */
public final class NoOpMediaViewListenerDuplicate implements MediaViewListener {

  @Override
  public void onComplete(MediaView mediaView) {}

  @Override
  public void onEnterFullscreen(MediaView mediaView) {}

  @Override
  public void onExitFullscreen(MediaView mediaView) {}

  @Override
  public void onFullscreenBackground(MediaView mediaView) {}

  @Override
  public void onFullscreenForeground(MediaView mediaView) {}

  @Override
  public void onPause(MediaView mediaView) {}

  @Override
  public void onPlay(MediaView mediaView) {}

  @Override
  public void onVolumeChange(MediaView mediaView, float volume) {}
}
