/*
 * Decodes an image from a content Uri at a reduced size and rotates it upright according to EXIF
 * orientation. Each of the four public shrink functions runs the same two-pass decode: a
 * bounds-only pass reads the pixel size, a sample factor is picked from it, and the rewound stream
 * is decoded for real. Each then hands the bitmap to its own private rotate helper, which reads
 * the orientation from a fixed file under filesDir/images and turns it by 90, 180 or 270 degrees.
 * Failures to open the Uri become IllegalStateException; decode or EXIF failures surface as
 * NullPointerException from the !! calls.
 */
package com.lanravik.sentinel.module.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import kotlin.math.ceil

object BitmapResize {

    /**
     * Scales the image down by a whole-number factor towards width by height, then rotates it by
     * the EXIF data of images/visitor.jpg. Width and height should be positive, since a zero
     * divides to Infinity and toInt clamps that to Int.MAX_VALUE.
     */
    fun shrinkBitmapOne(ctx: Context, uri: Uri, width: Int, height: Int): Bitmap {
        var stream: InputStream = try {
            ctx.contentResolver.openInputStream(uri)!!
        } catch (e: FileNotFoundException) {
            throw IllegalStateException(e)
        }

        // BitmapFactory reads the stream twice, so it must support mark and reset; a stream that
        // doesn't is wrapped in a BufferedInputStream, which does.
        stream = if (stream.markSupported()) stream else BufferedInputStream(stream)
        try {
            // The read limit is whatever available() reports now; reset below works only if the
            // bounds pass reads no further than that limit.
            stream.mark(stream.available())
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
        // and outHeight.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)

        // Each ratio is the source size over the target size, rounded up; a 4000x3000 image with a
        // 1000x800 target gives widthRatio ceil(4.0)=4 and heightRatio ceil(3.75)=4.
        val heightRatio = ceil((options.outHeight.toFloat() / height).toDouble()).toInt()
        val widthRatio = ceil((options.outWidth.toFloat() / width).toDouble()).toInt()

        // The larger ratio wins so both sides fit the target; if neither exceeds 1, the default
        // sample size of 1 stays and the image decodes at full size. A 900x1000 source with a
        // 1000x500 target gives widthRatio 1 and heightRatio 2, so inSampleSize becomes 2.
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio
            } else {
                options.inSampleSize = widthRatio
            }
        }
        // Cleared so the second decode produces pixels.
        options.inJustDecodeBounds = false

        try {
            // Rewinds to the mark so the full decode starts from the first byte; if reset fails,
            // the error is only printed and the decode reads from wherever the stream now stands.
            stream.reset()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // use closes the stream after this decode, whether it succeeds or throws; a null result,
        // when the data can't be decoded, makes the !! below throw.
        val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }

        return rotateBitmapIfRequiredOne(bitmap!!, ctx)
    }

    /**
     * Orientation is read from images/visitor.jpg in app storage; the Uri the bitmap was decoded
     * from plays no part here.
     */
    private fun rotateBitmapIfRequiredOne(bitmap: Bitmap, ctx: Context): Bitmap {
        val dir = File(ctx.filesDir, "images")
        val file = File(dir, "${"visitor"}.jpg")

        var ei: ExifInterface? = null
        try {
            // If the file can't be read, the exception is printed, ei stays null and the !! below
            // throws NullPointerException.
            ei = ExifInterface(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val orientation = ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED)

        var rotatedBitmap: Bitmap? = null
        // Only the plain 90, 180 and 270 degree tags rotate; undefined, normal and the mirrored
        // tags return the input bitmap unchanged.
        when (orientation) {

            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateImage(bitmap, 90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateImage(bitmap, 180f)

            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateImage(bitmap, 270f)

            else -> {
                rotatedBitmap = bitmap

                println("No rotation required")
            }
        }

        return rotatedBitmap!!
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Rotates the whole bitmap, and createBitmap shifts the result into view, so a 90 or 270
        // degree turn swaps width and height; filter=true smooths the resampling.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)
    }

    /**
     * Same two-pass decode as shrinkBitmapOne; only the EXIF source differs, images/kyc_front.jpg.
     */
    fun shrinkBitmapKycFront(ctx: Context, uri: Uri, width: Int, height: Int): Bitmap {
        var stream: InputStream = try {
            ctx.contentResolver.openInputStream(uri)!!
        } catch (e: FileNotFoundException) {
            throw IllegalStateException(e)
        }

        stream = if (stream.markSupported()) stream else BufferedInputStream(stream)
        try {
            stream.mark(stream.available())
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)

        val heightRatio = ceil((options.outHeight.toFloat() / height).toDouble()).toInt()
        val widthRatio = ceil((options.outWidth.toFloat() / width).toDouble()).toInt()

        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio
            } else {
                options.inSampleSize = widthRatio
            }
        }
        options.inJustDecodeBounds = false

        try {
            stream.reset()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }

        return rotateBitmapIfRequiredTwo(bitmap!!, ctx)
    }

    /**
     * Identical to rotateBitmapIfRequiredOne apart from reading images/kyc_front.jpg.
     */
    private fun rotateBitmapIfRequiredTwo(bitmap: Bitmap, ctx: Context): Bitmap {
        val dir = File(ctx.filesDir, "images")
        val file = File(dir, "${"kyc_front"}.jpg")

        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val orientation = ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED)

        var rotatedBitmap: Bitmap? = null
        when (orientation) {

            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateImageTwo(bitmap, 90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateImageTwo(bitmap, 180f)

            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateImageTwo(bitmap, 270f)

            else -> {
                rotatedBitmap = bitmap

                println("No rotation required")
            }
        }

        return rotatedBitmap!!
    }

    private fun rotateImageTwo(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)
    }

    /**
     * Same decode as shrinkBitmapOne, with orientation taken from images/kyc_back.jpg.
     */
    fun shrinkBitmapKycBack(ctx: Context, uri: Uri, width: Int, height: Int): Bitmap {
        var stream: InputStream = try {
            ctx.contentResolver.openInputStream(uri)!!
        } catch (e: FileNotFoundException) {
            throw IllegalStateException(e)
        }

        stream = if (stream.markSupported()) stream else BufferedInputStream(stream)
        try {
            stream.mark(stream.available())
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)

        val heightRatio = ceil((options.outHeight.toFloat() / height).toDouble()).toInt()
        val widthRatio = ceil((options.outWidth.toFloat() / width).toDouble()).toInt()

        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio
            } else {
                options.inSampleSize = widthRatio
            }
        }
        options.inJustDecodeBounds = false

        try {
            stream.reset()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }

        return rotateBitmapIfRequiredThree(bitmap!!, ctx)
    }

    private fun rotateBitmapIfRequiredThree(bitmap: Bitmap, ctx: Context): Bitmap {
        val dir = File(ctx.filesDir, "images")
        val file = File(dir, "${"kyc_back"}.jpg")

        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val orientation = ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED)

        var rotatedBitmap: Bitmap? = null
        when (orientation) {

            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateImageThree(bitmap, 90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateImageThree(bitmap, 180f)

            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateImageThree(bitmap, 270f)

            else -> {
                rotatedBitmap = bitmap

                println("No rotation required")
            }
        }

        return rotatedBitmap!!
    }

    private fun rotateImageThree(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)
    }

    /**
     * Same decode as shrinkBitmapOne, with orientation taken from images/vehicle.jpg.
     */
    fun shrinkBitmapVehicle(ctx: Context, uri: Uri, width: Int, height: Int): Bitmap {
        var stream: InputStream = try {
            ctx.contentResolver.openInputStream(uri)!!
        } catch (e: FileNotFoundException) {
            throw IllegalStateException(e)
        }

        stream = if (stream.markSupported()) stream else BufferedInputStream(stream)
        try {
            stream.mark(stream.available())
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)

        val heightRatio = ceil((options.outHeight.toFloat() / height).toDouble()).toInt()
        val widthRatio = ceil((options.outWidth.toFloat() / width).toDouble()).toInt()

        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio
            } else {
                options.inSampleSize = widthRatio
            }
        }
        options.inJustDecodeBounds = false

        try {
            stream.reset()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }

        return rotateBitmapIfRequiredVehicle(bitmap!!, ctx)
    }

    private fun rotateBitmapIfRequiredVehicle(bitmap: Bitmap, ctx: Context): Bitmap {
        val dir = File(ctx.filesDir, "images")
        val file = File(dir, "${"vehicle"}.jpg")

        var ei: ExifInterface? = null
        try {
            ei = ExifInterface(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val orientation = ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED)

        var rotatedBitmap: Bitmap? = null
        when (orientation) {

            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateImageVehicle(bitmap, 90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateImageVehicle(bitmap, 180f)

            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateImageVehicle(bitmap, 270f)

            else -> {
                rotatedBitmap = bitmap

                println("No rotation required")
            }
        }

        return rotatedBitmap!!
    }

    private fun rotateImageVehicle(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)
    }
}
