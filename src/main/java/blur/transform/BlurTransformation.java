/*
 * Blurs a bitmap for Picasso. transform draws the source into a smaller ARGB_8888 bitmap shrunk by
 * the sampling factor, blurs that copy with RSBlur, and falls back to FastBlur if RenderScript
 * throws. It then recycles the source and returns the blurred copy. key() encodes radius and
 * sampling, so instances with different settings get separate cache entries.
 */
package blur.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import jp.wasabeef.picasso.transformations.internal.FastBlur;
import jp.wasabeef.picasso.transformations.internal.RSBlur;

import com.squareup.picasso.Transformation;

public class BlurTransformation
  implements Transformation
{
  public Context context;
  public int radius;
  public int sampling;
  
  public BlurTransformation(Context paramContext)
  {
    this(paramContext, 25, 1);
  }
  
  public BlurTransformation(Context paramContext, int paramInt)
  {
    this(paramContext, paramInt, 1);
  }
  
  public BlurTransformation(Context paramContext, int paramInt1, int paramInt2)
  {
    // Keeps the application context instead of the caller's, so a long-lived transformation does
    // not keep an Activity alive.
    context = paramContext.getApplicationContext();
    radius = paramInt1;
    sampling = paramInt2;
  }
  
  @Override
  public String key()
  {
    StringBuilder localStringBuilder = new StringBuilder("BlurTransformation(radius=");
    localStringBuilder.append(radius);
    localStringBuilder.append(", sampling=");
    localStringBuilder.append(sampling);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
  
  @Override
  public Bitmap transform(Bitmap paramBitmap)
  {
    // Integer division truncates, so a 1001x601 source with sampling 2 gives a 500x300 target. A
    // sampling of 0 throws ArithmeticException.
    Bitmap localObject = Bitmap.createBitmap(paramBitmap.getWidth() / sampling, paramBitmap.getHeight() / sampling, Bitmap.Config.ARGB_8888);
    Canvas localCanvas = new Canvas(localObject);
    float f1 = 1.0F / sampling;
    float f2 = 1.0F / sampling;
    // Scaling by 1/sampling makes the full-size source draw onto the smaller canvas.
    localCanvas.scale(f1, f2);
    Paint localPaint = new Paint();
    localPaint.setFlags(2);
    localCanvas.drawBitmap(paramBitmap, 0.0F, 0.0F, localPaint);
    try
    {
      RSBlur.blur(context, localObject, radius);
    }
    catch (RSRuntimeException localRSRuntimeException)
    {
      // RenderScript unavailable: fall back to the software blur
      localObject = FastBlur.blur(localObject, radius, true);
    }
    // The input is recycled, so callers must not use it after transform returns.
    paramBitmap.recycle();
    return localObject;
  }
}
