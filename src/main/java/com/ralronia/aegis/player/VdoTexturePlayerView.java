/*
 * Hosts a TextureView inflated from vdo_scrubbing_player_view and links its surface texture to the
 * public ExoPlayer field. When the texture becomes available, a Surface is wrapped around it and
 * handed to the player. When the texture is destroyed, the player is detached before the Surface
 * is released, so the player never holds a released surface. The player field is read only inside
 * these callbacks, so a player assigned after the texture is available gets no surface from this
 * view.
 */
package com.ralronia.aegis.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.playback.AutoSizeFrameLayout;

public class VdoTexturePlayerView extends AutoSizeFrameLayout {
  private TextureView textureView;
  private Surface surface;

  public ExoPlayer player;

  public VdoTexturePlayerView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    View.inflate(context, R.layout.vdo_scrubbing_player_view, this);
    // The layout must contain texture_view. Otherwise this is null and setting the listener throws
    // a NullPointerException.
    textureView = findViewById(R.id.texture_view);
    setupSurfaceListener();
  }

  public VdoTexturePlayerView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);


  }

  private void setupSurfaceListener() {
    textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      @Override
      public void onSurfaceTextureAvailable(
          @NonNull SurfaceTexture surfaceTexture,
          int width,
          int height
      ) {
        surface = new Surface(surfaceTexture);
        if (player != null) {
          player.setVideoSurface(surface);
        }
      }

      @Override
      public void onSurfaceTextureSizeChanged(
          @NonNull SurfaceTexture surface,
          int width,
          int height
      ) {

      }

      @Override
      public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (player != null) {
          player.setVideoSurface(null);
        }
        if (VdoTexturePlayerView.this.surface != null) {
          VdoTexturePlayerView.this.surface.release();
          VdoTexturePlayerView.this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true;
      }

      @Override
      public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
      }
    });
  }
}
