package app.image.layered

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.squareup.picasso.Transformation
import blur.transform.BlurTransformation
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import kotlin.math.ceil
import kotlin.math.pow
import tv.fenvinor.androidtv.R

/**
 * A Transformation that creates a bitmap with multiple overlapping layers: the background
 * layers are blurred, shaded and get rounded top corners, the main layer gets rounded corners.
 *
 * @param context A context
 * @param layerScaleFactor A scale factor between neighbouring background layers.
 * @param layerOffset A layer top offset, on px.
 * @param cornerRadius A corner radius for each of the layers, on px.
 * @param cornerType The corners of the main layer to round, by default all of them
 * @param backgroundLayersCount The count of the layers without main layer, by default equals 2
 * @param shadeColorRes A color resource used to shade the background layers
 */
public class LayeredTransformation(
    private val context: Context,
    private val layerScaleFactor: Float,
    val layerOffset: Int,
    private val cornerRadius: Int,
    private val cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    val backgroundLayersCount: Int = 2,
    private val shadeColorRes: Int = DEFAULT_SHADE_COLOR,
) : Transformation {

  override fun transform(source: Bitmap): Bitmap {
    // Each background layer adds one offset band above the main image, so the output is taller
    // than the source by count times offset.
    val layersHeight: Int = backgroundLayersCount * layerOffset
    val width: Int = source.width
    val height: Int = source.height + layersHeight

    val bitmap = Bitmap.createBitmap(width, height, source.config)
    val canvas = Canvas(bitmap)

    for (i in 0 until backgroundLayersCount) {

      // Farther-back layers shrink more: with factor 0.9 and two background layers, layer 0 scales
      // by 0.81 and layer 1 by 0.9.
      val layerScale: Float = layerScaleFactor.toDouble().pow((backgroundLayersCount - i).toDouble()).toFloat()
      val layerBitmapOriginal =
          Bitmap.createBitmap(
              source,
              0,
              0,
              source.width,
              ceil(layerOffset / layerScale).toInt(),
          )
      val blurredLayer = BlurTransformation(context, 5).transform(layerBitmapOriginal)
      val roundedLayerBitmap =
          RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
              .transform(blurredLayer)

      val alphaTarget: Int = (backgroundLayersCount - i - 1)
      val layerShadeColor: Int = context.resources.getColor(shadeColorRes)
      val layerColorFilter: Int =
          Color.argb(
              76 * alphaTarget + 51,
              layerShadeColor shr 16 and 0xFF,
              layerShadeColor shr 8 and 0xFF,
              layerShadeColor shr 0 and 0xFF,
          )

      drawLayer(
          canvas,
          roundedLayerBitmap,
          layerScale,
          (layerOffset * i).toFloat(),
          layerColorFilter,
      )
    }

    val roundedOriginal = RoundedCornersTransformation(cornerRadius, 0, cornerType).transform(source)
    // The main image sits below all the background bands.
    drawLayer(canvas, roundedOriginal, null, layerOffset.toFloat() * backgroundLayersCount, null)

    // The source is recycled here, so callers must not reuse it after transform returns.
    source.recycle()

    return bitmap
  }

  private fun drawLayer(
      resultCanvas: Canvas,
      source: Bitmap,
      scale: Float?,
      topOffset: Float,
      colorFilter: Int?,
  ) {
    // Width shrinks by the scale and height grows by it, so a narrower strip is stretched
    // vertically into its band.
    val scaledWidth: Int =
        if (scale != null) ceil(scale * source.width).toInt() else source.width

    val scaledHeight: Int =
        if (scale != null) ceil(source.height / scale).toInt() else source.height

    // Scale
    val fragment = Bitmap.createBitmap(scaledWidth, scaledHeight, source.config)
    val fragmentCanvas = Canvas(fragment)
    if (scale != null) {
      val matrix = Matrix()
      matrix.postScale(scale, scale)
      fragmentCanvas.matrix = matrix
    }

    val paint = Paint()
    colorFilter?.let { paint.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
    fragmentCanvas.drawBitmap(source, 0F, 0F, paint)

    // Draw
    val fragmentLeft: Float = ((source.width - scaledWidth) / 2).toFloat()
    resultCanvas.drawBitmap(fragment, fragmentLeft, topOffset, Paint())

    fragment.recycle()
  }

  /**
   * Corner radius, corner type and shade colour are not in the key, so transformations differing
   * only in these share cached results.
   */
  override fun key(): String {
    return LayeredTransformation::class.java.name +
        "_" +
        layerOffset +
        "_" +
        backgroundLayersCount +
        "_" +
        layerScaleFactor
  }

  public companion object {
    @androidx.annotation.ColorRes
    public val DEFAULT_SHADE_COLOR: Int = R.color.blueberry_primary
  }
}
