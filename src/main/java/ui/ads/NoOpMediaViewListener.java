package ui.ads;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Every media event is ignored. It is attached to both native slots' MediaViews, so playback and
 * fullscreen changes have no effect on the app.
 */
public final class NoOpMediaViewListener implements MediaViewListener {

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
