/*
 * Lets Glide load menu icons that are drawn in code instead of fetched from a file or URL. Factory
 * hands Glide a loader, and the loader makes one DataFetcher per request, capturing the model and
 * the requested size. When Glide calls loadData, the icon named by the model's imageKey is painted
 * onto a fresh bitmap in the model's color, encoded as PNG and returned as an in-memory stream.
 * cleanup and cancel both close that stream.
 */
package co.tallato.helpers.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import co.tallato.stylekit.Icons;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("WeakerAccess")
class MenuItemImageLoader implements StreamModelLoader<MenuItemImage> {

  /**
   * Keeps the application context rather than the caller's, so the loader does not hold a
   * reference to an activity.
   */
  private final Context context;

  /**
   * Private, so instances come only from Factory.build.
   */
  private MenuItemImageLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public DataFetcher<InputStream> getResourceFetcher(MenuItemImage menuItemImage, int width,
      int height) {
    // The anonymous fetcher reads menuItemImage, width and height from the enclosing call, so each
    // fetcher serves exactly one request.
    return new DataFetcher<InputStream>() {
      InputStream inputStream;

      @Override
      public InputStream loadData(Priority priority) throws Exception {
        // The stream is kept in a field so that cleanup or cancel can close it later; it is null
        // when the key is empty or unknown.
        inputStream = generateInputStreamForItem(menuItemImage, width, height);
        return inputStream;
      }

      @Override
      public void cleanup() {
        closeStream();
      }

      private void closeStream() {
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (IOException e) {
            // If close fails, the reference is dropped so a later cleanup or cancel does not try
            // to close it again.
            inputStream = null;
          }
        }
      }

      @Override
      public String getId() {
        // The id joins key and color with a dash; for example imageKey "cloud_empty" with color -1
        // gives "cloud_empty--1". Two models with the same key and color get the same id.
        return menuItemImage.imageKey + "-" + menuItemImage.color;
      }

      @Override
      public void cancel() {
        closeStream();
      }
    };
  }

  /**
   * Returns null for a null model, an empty key or a key that no case matches; otherwise a PNG
   * stream of the drawn icon. Bitmap.createBitmap throws IllegalArgumentException when width or
   * height is zero or negative.
   */
  private InputStream generateInputStreamForItem(MenuItemImage menuItemImage, int width, int height) {
    if (menuItemImage == null || TextUtils.isEmpty(menuItemImage.imageKey)) {
      return null;
    } else {
      // An ARGB_8888 bitmap starts fully transparent, so pixels the icon does not paint stay
      // transparent in the PNG.
      Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bmp);
      RectF frame = new RectF(0, 0, width, height);
      int backgroundColor = menuItemImage.color;
      // AspectFit is passed to every draw call, so each icon keeps its proportions inside the
      // width by height frame.
      Icons.ResizingBehavior aspectFit = Icons.ResizingBehavior.AspectFit;
      // Every key comes as a filled and an empty variant. Each case calls the matching Icons draw
      // method with the same canvas, frame, resizing mode and color.
      switch (menuItemImage.imageKey) {
        case "gear_filled":
          Icons.drawGearFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "gear_empty":
          Icons.drawGearEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "multiple_tickets_filled":
          Icons.drawMultipleTicketsFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "multiple_tickets_empty":
          Icons.drawMultipleTicketsEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "add_to_cart_filled":
          Icons.drawAddToCartFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "add_to_cart_empty":
          Icons.drawAddToCartEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "map_points_filled":
          Icons.drawMapPointsFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "map_points_empty":
          Icons.drawMapPointsEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "profile_filled":
          Icons.drawProfileFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "profile_empty":
          Icons.drawProfileEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "unlocked_filled":
          Icons.drawUnlockedFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "unlocked_empty":
          Icons.drawUnlockedEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "payment_card_filled":
          Icons.drawPaymentCardFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "payment_card_empty":
          Icons.drawPaymentCardEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "notifications_filled":
          Icons.drawNotificationFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "notifications_empty":
          Icons.drawNotificationEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "cloud_filled":
          Icons.drawCloudFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "cloud_empty":
          Icons.drawCloudEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "cart_filled":
          Icons.drawCartFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "cart_empty":
          Icons.drawCartEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "connections_filled":
          Icons.drawConnectionsFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "connections_empty":
          Icons.drawConnectionsEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "exit_filled":
          Icons.drawExitFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "exit_empty":
          Icons.drawExitEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "info_filled":
          Icons.drawInfo_filled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "info_empty":
          Icons.drawInfo_empty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "document_filled":
          Icons.drawDocumentFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "document_empty":
          Icons.drawDocumentEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "award_filled":
          Icons.drawAwardFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "award_empty":
          Icons.drawAwardEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        case "enter_filled":
          Icons.drawEnterFilled(canvas, frame, aspectFit, backgroundColor);
          break;
        case "enter_empty":
          Icons.drawEnterEmpty(canvas, frame, aspectFit, backgroundColor);
          break;
        default:
          // An unrecognised key returns null before anything is encoded, and the bitmap drawn so
          // far is simply dropped.
          return null;
      }
      return getInputStreamFromBitmap(bmp);
    }
  }

  @NonNull
  private ByteArrayInputStream getInputStreamFromBitmap(Bitmap bmp) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // PNG is lossless, so Bitmap.compress ignores the quality argument of 0 and the output keeps
    // every pixel.
    bmp.compress(Bitmap.CompressFormat.PNG, 0, bos);
    // The whole encoded image is held in memory, and the stream reads from that byte array.
    return new ByteArrayInputStream(bos.toByteArray());
  }

  /**
   * Glide calls build to get a loader for MenuItemImage models; every call returns a new loader
   * bound to the given context.
   */
  static class Factory implements ModelLoaderFactory<MenuItemImage, InputStream> {

    @Override
    public ModelLoader<MenuItemImage, InputStream> build(Context context,
        GenericLoaderFactory factories) {
      return new MenuItemImageLoader(context);
    }

    @Override
    public void teardown() {
      /*Intentional Empty Method*/
    }
  }
}
