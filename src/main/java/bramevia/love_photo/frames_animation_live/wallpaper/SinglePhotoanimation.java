/*
 * Drives a setup screen for a live wallpaper: the user picks a background (one of twelve built-in
 * drawables or a photo from the gallery), picks one of twenty frames, and then opens the system
 * live-wallpaper screen for LeafFallingService1. Photos for the camera and gallery panels are
 * written to the scratch file mFileTemp, handed to CropImage, and decoded again when the crop
 * reply arrives. Each external step is an activity started for a result, and onActivityResult
 * routes every reply by its request code. The selections live in static fields such as bitmap,
 * click and currentPage, and currentPage is the small state machine that the back key, the cancel
 * button and the apply button read to decide which panel to close.
 */
package bramevia.love_photo.frames_animation_live.wallpaper;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Widgets and helpers are mostly instance fields, but the chosen background bitmap, the frame
 * number, the current page and many views are static. Their values therefore persist across
 * instances of this activity within the process and can be read or written from elsewhere in the
 * package, and the public ones from any class.
 */
public class SinglePhotoanimation extends ActionBarActivity {
    /**
     * The three bottom-bar entries: shapes opens the collageH2 scroller, frames opens the collageH
     * scroller, and addbgpht shows or hides the camera and gallery panels.
     */
    public static LinearLayout shapes, addbgpht, frames;
    HorizontalScrollView collageH, collageH2;
    /**
     * Background choices. bg0 starts a gallery pick whose reply becomes the background, while bg1
     * to bg12 each load a fixed drawable. The tapped button gets the shape drawable as its
     * background and its listener sets every other bg button to transparent, which is how the
     * selection is shown.
     */
    static ImageButton bg1, bg2, bg0, bg3, bg4, bg5, bg6, bg7, bg8, bg9, bg10, bg11, bg12;
    /**
     * Frame choices. Their listeners store a number in click: frame1 to frame12 give 1 to 12, and
     * frame213 to frame220 give 13 to 20, so the numeric suffix is not the stored value. cancel1
     * closes the open panel through onBackPressed.
     */
    ImageButton frame3, frame2, frame4, frame5, frame6, frame7, frame8, frame9, frame10, frame11, frame12, frame213, frame214, frame215, frame216, frame217, frame218, frame219, frame220, cancel1;
    ImageButton frame1;
    /**
     * Large preview of the chosen background. It is set from a drawable by bg1 to bg12, or from
     * the decoded gallery photo in the PICK_FROM_FILE6 reply.
     */
    static ImageView finalimage;
    /**
     * Made visible by the shapes button and by every built-in background tap; nothing in this
     * class hides it again.
     */
    static ImageView dummyimage;
    /**
     * applyRelative holds the apply button and is shown while a scroller page is open; apply1 is
     * shown instead once the bottom bar is back. Every listener that touches one of them sets the
     * other to the opposite visibility.
     */
    static RelativeLayout applyRelative, applyRelative1;
    ImageButton apply, apply1;
    RelativeLayout main_rel;
    LinearLayout bottomMainRelativeLayout;
    /**
     * These are reloaded from their resources in onBackPressed and in the apply listener just
     * before they are attached, so each close uses new Animation objects. doneSlideDown is
     * assigned only in those two places.
     */
    Animation doneSlideDown, doneSlideUp, layoutSlideUp, layoutSlideDown;
    Animation left_right;
    /**
     * Which panel is open: 0 when the class loads, then backPage (1), backgrondspage (2),
     * shapespage (3) or mainPage (4). onBackPressed finishes the activity for any value other than
     * 2, 3 or 4. Because the field is static, a new instance of this activity starts with whatever
     * value the previous one left.
     */
    public static int currentPage = 0;
    /**
     * Selected frame number, 1 to 20. It starts at 1, which matches frame1 being highlighted in
     * onCreate.
     */
    public static int click = 1;
    /**
     * Request codes, each with its own case in onActivityResult: 7 is the camera capture started
     * by selectCamera, 9 the gallery pick started in onAnimationEnd, 8 the CropImage reply started
     * by startCropImage, and 12 the background pick started by bg0. Replies that carry 2 or 10
     * have their own cases as well.
     */
    private static final int PHOTO_ONE_CROP_FROM_CAMERA = 2, SINGLE_PHOTO_PICK_FROM_CAMERA2 = 7, SINGLE_PHOTO_PICK_FROM_FILE2 = 9, SINGLE_PHOTO_CROP_FROM_CAMERA2 = 8, SINGLE_PHOTO_CROP_FROM_CAMERA22 = 10, PICK_FROM_FILE6 = 12;
    private Animation slide_left, slide_right, slide_left1, slide_right1;
    private LinearLayout camera_image, gallery_image;
    private ImageView camera, gallery1;
    LinearLayout linear;
    /**
     * Values stored in currentPage. mainPage means addbgpht has opened the camera and gallery
     * panels.
     */
    private int backPage = 1, shapespage = 3, backgrondspage = 2, mainPage = 4;
    Uri mImageCaptureUri, mImageCaptureUri6;
    Uri selectedImage;
    /**
     * Scratch file that photos pass through on their way to CropImage. onCreate points it at
     * temp_photo.jpg. A camera reply replaces it, using temp.jpg from the external storage root
     * when that file is listed, and later gallery copies then write to that replacement until
     * onCreate runs again.
     */
    private File mFileTemp;
    int photoFromCamera = 0;
    static Canvas canvas;
    /**
     * Camera thumbnail taken from the PHOTO_ONE_CROP_FROM_CAMERA reply; getBitmap returns it.
     */
    static Bitmap photo1Bitmap;
    public static Bitmap bitmap;
    Bitmap b = null;
    private Animation animScale, animScale2;
    boolean frontCam, rearCam;
    private int mScreenHeight, mScreenWidth;
    /**
     * 1 after a gallery-panel tap, 2 after a camera-panel tap. It is set before animScale starts,
     * so onAnimationEnd knows which picker to launch, and selectCamera checks it again.
     */
    private int clickedEffect;
    public final String TEMP_PHOTO_FILE_NAME4 = "temp_photo.jpg";
    /**
     * Full-size decode of the cropped image, filled by the crop replies. It keeps its previous
     * value when decoding runs out of memory.
     */
    static Bitmap singlephtBitmap;
    /**
     * File path of the last image. It is set from mFileTemp after a crop, or from MediaStore in
     * the pre-API-19 background pick, and the code 10 reply decodes whatever it holds.
     */
    String picturePath;
    /**
     * Canvas size used to place the photo in the frame1 composite. This class only reads them, so
     * while both hold the int default of 0 the computed offsets are 0.
     */
    static int heightOfCanvas, widthOfCanvas;
    private static final String IMAGE_MIME_TYPE = "image/*";
    /**
     * Longest-side targets for the copy decoded before cropping: 1000 px normally, and 400 px on a
     * 320x480 screen.
     */
    private static final int IMG_MAX_SIZE = 1000;
    private static final int IMG_MAX_SIZE_MDPI = 400;


    /**
     * myBitmap holds the downsampled copy that startCropImage decodes just before it launches
     * CropImage.
     */
    static RelativeLayout main_relative;
    static Bitmap myBitmap;

    /**
     * Returns the inSampleSize that brings the longer side recorded in options down to about
     * newWidth, rounding the ratio to the nearest whole number. For example, a 4000x3000 image
     * with newWidth 1000 gives round(4.0) = 4, and one 1400 px wide gives round(1.4) = 1. Anything
     * under half of newWidth gives 0, which BitmapFactory treats like 1. options must already hold
     * outWidth and outHeight from a bounds-only decode.
     */
    private int calculateImageSize(BitmapFactory.Options options,
                                   int newWidth) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Only the longer side counts, so a portrait image and a landscape image with the same two
        // dimensions get the same sample size.
        if (width >= height) {
            return Math.round((width / (float) newWidth));
        } else {
            return Math.round((height / (float) newWidth));
        }
    }

    /**
     * Copies input to output in 1024-byte chunks until read returns -1; an empty input writes
     * nothing. Neither stream is closed here, so the caller owns both. An IOException from either
     * side stops the copy partway and propagates to the caller.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Returns photo1Bitmap as it stands; in this class, only the PHOTO_ONE_CROP_FROM_CAMERA reply
     * assigns it.
     */
    public static Bitmap getBitmap(String imagePath) {
        return photo1Bitmap;
    }

   /**
    * Turns the EXIF orientation tag of the file at imgPath into degrees: 0, 90, 180 or 270. A
    * missing or empty tag yields 0, and so does any of the mirrored orientations, which have no
    * case. Any exception while opening the file or parsing the tag is caught and also yields 0, so
    * callers cannot tell an upright photo from an unreadable one.
    */
   public static int getExifRotation(String imgPath){

           int rotation = 0;
       try
        {
            ExifInterface exif = new ExifInterface(imgPath);
            String rotationAmount =    exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            if(!TextUtils.isEmpty(rotationAmount))
            {
                int rotationParam = Integer.parseInt(rotationAmount);

                switch (rotationParam)
                {
                    case ExifInterface.ORIENTATION_NORMAL:
                        rotation = 0;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                }
            }
        }
        catch (Exception e)
        {
        }

        return rotation;
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery-copy case opens this stream; it is declared at method level and closed
        // in that case's finally block.
        FileOutputStream fos = null;

        if (resultCode == RESULT_OK) {


            switch (requestCode) {

                case SINGLE_PHOTO_PICK_FROM_CAMERA2:
                    // selectCamera asked the camera app to write temp.jpg in the external storage
                    // root, so the root is listed and mFileTemp is pointed at that file for
                    // startCropImage.
                    mFileTemp = new File(Environment.getExternalStorageDirectory()
                            .toString());
                    for (File temp : mFileTemp.listFiles()) {
                        if (temp.getName().equals("temp.jpg")) {
                            mFileTemp = temp;
                            break;
                        }
                    }

                    startCropImage();

                    // Both picker panels slide out once a photo arrives. They use the same
                    // visibility checks as onBackPressed's mainPage branch, so a panel that is
                    // already hidden is not animated again.
                    if (gallery_image.getVisibility() == View.VISIBLE) {

                        gallery_image.startAnimation(slide_right1);
                        gallery_image.setVisibility(View.INVISIBLE);
                    }

                    if (camera_image.getVisibility() == View.VISIBLE) {
                        camera_image.startAnimation(slide_left1);
                        camera_image.setVisibility(View.INVISIBLE);
                    }
                    break;

                case SINGLE_PHOTO_CROP_FROM_CAMERA2:
                    // Decodes the crop at full size only when CropImage's reply carries an
                    // image-path extra. The extra only gates the work: the file that is read is
                    // mFileTemp, the same path startCropImage sent out. data must be non-null here
                    // for the extra lookup to run.
                    if (resultCode == RESULT_OK && data.getStringExtra("image-path") != null) {
                        picturePath = mFileTemp.getPath();

                        if (picturePath != null) {
                            try {
                                // An OutOfMemoryError is swallowed, so singlephtBitmap keeps its
                                // previous value.
                                singlephtBitmap = BitmapFactory.decodeFile(
                                        picturePath);
                            } catch (OutOfMemoryError e) {

                            }

                        }
                    }


                    break;
                // Reply to the gallery pick launched from onAnimationEnd; data.getData() is the
                // content URI of the chosen image.
                case SINGLE_PHOTO_PICK_FROM_FILE2:
                    // copy the picked image into the temp file before cropping it
                    InputStream inputStream = null;
                    boolean copied = false;
                    try {
                        inputStream = getContentResolver().openInputStream(data.getData());
                        // Opening the FileOutputStream empties whatever mFileTemp held before the
                        // copy begins.
                        fos = new FileOutputStream(mFileTemp);
                        copyStream(inputStream, fos);
                        copied = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Each stream is closed in its own try, so a failure while closing the
                        // output still lets the input be closed. Cropping starts only after both
                        // closes have run, when the output file is complete.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Cropping starts only on a whole copy, never on what mFileTemp held
                        // before.
                        if (copied) {
                            startCropImage();
                        }
                    }

                    // The panels are hidden even when the copy failed, because this runs after the
                    // try block whatever its outcome.
                    if (gallery_image.getVisibility() == View.VISIBLE) {

                        gallery_image.startAnimation(slide_right1);
                        gallery_image.setVisibility(View.INVISIBLE);
                    }

                    if (camera_image.getVisibility() == View.VISIBLE) {
                        camera_image.startAnimation(slide_left1);
                        camera_image.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Decodes whatever picturePath already holds, left by an earlier crop reply or by
                // the pre-API-19 background pick. When picturePath is null, or the reply has no
                // image-path extra, nothing changes. The inner break and the outer one both leave
                // the switch.
                case SINGLE_PHOTO_CROP_FROM_CAMERA22:
                    if (data.getStringExtra("image-path") != null) {
                        if (picturePath != null) {
                            try {
                                singlephtBitmap = BitmapFactory.decodeFile(
                                        picturePath);

                            } catch (OutOfMemoryError e) {

                            }
                            break;
                        }
                    }
                    break;


                // Reply to bg0's background pick. The image is decoded at a reduced size chosen
                // against LeafFallingService's canvas size, rotated by its EXIF angle when the
                // orientation rule below calls for it, stored in the static bitmap and shown in
                // finalimage. Below API 19 the file path comes from MediaStore; from 19 on, the
                // image is read through a file descriptor.
                case PICK_FROM_FILE6:


                    if (requestCode == PICK_FROM_FILE6) {
                        if (data != null) {
                            if (data.getData() != null) {


                                mImageCaptureUri6 = data.getData();
                                int imageHeight, imageWidth;
                                if (Build.VERSION.SDK_INT < 19) {


                                    String[] filePath = {MediaStore.Images.Media.DATA};
                                    // Resolves the content URI to a file path through MediaStore's
                                    // DATA column, read from the first row.
                                    Cursor cursor = getContentResolver().query(mImageCaptureUri6, filePath, null, null, null);
                                    cursor.moveToFirst();
                                    int columnIndex = cursor.getColumnIndex(filePath[0]);
                                    picturePath = cursor.getString(columnIndex);
                                    cursor.close();
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Bounds-only decode: it fills options.outWidth and outHeight
                                    // without allocating pixels and returns null, so its result is
                                    // not kept.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(picturePath, options);
                                    // The EXIF tag is read from the path getPath resolves for the
                                    // same URI; getExifRotation returns 0 if that tag cannot be
                                    // read.
                                    int exifRotation =  getExifRotation(getPath(data.getData()));

                                    // requiredOrientation starts true for a portrait image and is
                                    // inverted when the canvas is taller than wide, so on a
                                    // portrait canvas only a landscape or square image is
                                    // considered for rotation. Example: with a 1080x1920 canvas, a
                                    // photo stored 4000 wide by 3000 high starts false and becomes
                                    // true, so an EXIF value of 90 turns it upright.
                                    boolean requiredOrientation = options.outHeight > options.outWidth ? true : false;
                                    if (LeafFallingService.heightOfCanvas > LeafFallingService.widthOfCanvas) {
                                        requiredOrientation = requiredOrientation ? false : true;
                                    }



                                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                                    imageHeight = options.outHeight;
                                    imageWidth = options.outWidth;
                                    // scale starts at 2, so even an image smaller than the canvas
                                    // is decoded at half size. The doubling below runs only when
                                    // the image is larger than the canvas on at least one side.
                                    int scale = 2;
                                    // Before the wallpaper has sized its canvas the scale stays 2.
                                    if (LeafFallingService.heightOfCanvas > 0 && (imageHeight > LeafFallingService.heightOfCanvas || imageWidth > LeafFallingService.widthOfCanvas)) {
                                        final int halfHeight = imageHeight / 2;
                                        final int halfWidth = imageWidth / 2;

                                        // Doubles scale while both halved sides, divided by scale,
                                        // are still larger than the canvas. Example: an image 8000
                                        // wide by 6000 high against a 480x800 canvas has halves of
                                        // 4000 and 3000. At scale 2 these give 2000 and 1500, both
                                        // larger, so scale becomes 4. At 4 the height gives 750,
                                        // which is not above 800, so the loop stops and about
                                        // 2000x1500 is decoded.
                                        while ((halfHeight / scale) > LeafFallingService.heightOfCanvas && (halfWidth / scale) > LeafFallingService.widthOfCanvas) {
                                            scale *= 2;
                                        }
                                    }

                                    bitmapOptions.inSampleSize = scale;
                                    bitmap = BitmapFactory.decodeFile(picturePath, bitmapOptions);
                                    // Only EXIF values 90 and 270 lead to a rotation; 0 and 180
                                    // leave the decoded bitmap as it is.
                                    if (requiredOrientation) {

                                        if (exifRotation == 90) {
                                            Bitmap tempBitmalp = bitmap;
                                            Matrix matrix = new Matrix();
                                            matrix.setRotate(90, bitmap.getWidth(), bitmap.getHeight());
                                            // createBitmap maps the whole source through the
                                            // matrix and moves the result to the origin, so the
                                            // pivot given to setRotate does not shift the output.
                                            // A 2000x1500 bitmap comes back as 1500x2000.
                                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                            // The source is recycled as soon as the rotated copy
                                            // exists, so only one sampled copy stays in memory.
                                            tempBitmalp.recycle();

                                        } else {
                                            if (exifRotation != 0) {
                                                if (exifRotation == 270) {

                                                    Bitmap tempBitmalp = bitmap;
                                                    Matrix matrix = new Matrix();
                                                    matrix.setRotate(270, bitmap.getWidth(), bitmap.getHeight());
                                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                                    tempBitmalp.recycle();
                                                }
                                            }

                                        }


                                    }
                                    // bitmap is public and static, so the decoded photo also
                                    // becomes the shared background value, and the preview shows
                                    // that same object.
                                    finalimage.setImageBitmap(bitmap);

                                    break;
                                } else {
                                    // From API 19 on, the picked URI is read through a file
                                    // descriptor instead of a file path.
                                    try {
                                        ParcelFileDescriptor parcelFD = getContentResolver().openFileDescriptor(mImageCaptureUri6, "r");
                                        fileDescriptor = parcelFD.getFileDescriptor();
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = true;
                                        // With inJustDecodeBounds set this returns null, so bitmap
                                        // holds null until the full decode below replaces it.
                                        bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, new Rect(), options);
                                        int exifRotation = getExifRotation(getPath(data.getData()));

                                        boolean requiredOrientation = options.outHeight > options.outWidth ? true : false;
                                        if (LeafFallingService.heightOfCanvas > LeafFallingService.widthOfCanvas) {
                                            requiredOrientation = requiredOrientation ? false : true;
                                        }
                                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                                        imageHeight = options.outHeight;
                                        imageWidth = options.outWidth;

                                        // From here on, the sizing loop and the rotation choice
                                        // match the pre-API-19 branch; the only difference is that
                                        // decoding reads from the descriptor.
                                        int scale = 2;

                                        if (LeafFallingService.heightOfCanvas > 0 && (imageHeight > LeafFallingService.heightOfCanvas || imageWidth > LeafFallingService.widthOfCanvas)) {
                                            final int halfHeight = imageHeight / 2;
                                            final int halfWidth = imageWidth / 2;

                                            while ((halfHeight / scale) > LeafFallingService.heightOfCanvas && (halfWidth / scale) > LeafFallingService.widthOfCanvas) {
                                                scale *= 2;
                                            }
                                        }

                                        bitmapOptions.inSampleSize = scale;
                                        // Second decode from the same descriptor, this time
                                        // producing pixels at the chosen sample size.
                                        bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, new Rect(), bitmapOptions);
                                        if (requiredOrientation) {

                                            if (exifRotation == 90) {
                                                Bitmap tempBitmalp = bitmap;
                                                Matrix matrix = new Matrix();
                                                matrix.setRotate(90, bitmap.getWidth(), bitmap.getHeight());
                                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                                tempBitmalp.recycle();

                                            } else {
                                                if (exifRotation != 0) {
                                                    if (exifRotation == 270) {

                                                        Bitmap tempBitmalp = bitmap;
                                                        Matrix matrix = new Matrix();
                                                        matrix.setRotate(270, bitmap.getWidth(), bitmap.getHeight());
                                                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                                        tempBitmalp.recycle();
                                                    }
                                                }

                                            }
                                        }

                                        // The descriptor is closed only after both decodes and any
                                        // rotation have finished, because the second decode still
                                        // reads from it.
                                        parcelFD.close();
                                        finalimage.setImageBitmap(bitmap);

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
                    break;


                // Sets photoFromCamera to 1 and takes the small bitmap a camera app returns under
                // the data extra, when the extras bundle is present. It then deletes the capture
                // file named by mImageCaptureUri, if that file exists.
                case PHOTO_ONE_CROP_FROM_CAMERA:
                    photoFromCamera = 1;
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        photo1Bitmap = extras.getParcelable("data");
                    }
                    File file = new File(mImageCaptureUri.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    if (photo1Bitmap != null) {
                    } else {
                    }


                    break;
            }
        }
    }


    private static Uri getUri() {
        String state = Environment.getExternalStorageState();
        if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
            return MediaStore.Images.Media.INTERNAL_CONTENT_URI;

        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * Starts a camera capture only when the camera panel was the last one tapped and the device
     * reports a front or rear camera; otherwise the call does nothing.
     */
    private void selectCamera() {
        if (clickedEffect == 2) {
            if (frontCam || rearCam) {
                Intent intent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                try {

                    // The capture is written to temp.jpg in the external storage root, which is
                    // the file the SINGLE_PHOTO_PICK_FROM_CAMERA2 reply then looks for before
                    // cropping.
                    intent.putExtra(
                            android.provider.MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "temp.jpg")));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivityForResult(intent, SINGLE_PHOTO_PICK_FROM_CAMERA2);
            }
        }

    }

    /**
     * Prepares and launches CropImage for mFileTemp. It first reads the file's bounds, picks a
     * sample size with calculateImageSize, and decodes a reduced copy into myBitmap. It then
     * starts CropImage with the file path, and the crop reply arrives in onActivityResult as
     * SINGLE_PHOTO_CROP_FROM_CAMERA2.
     */
    private void startCropImage() {

        Intent intent = new Intent(getApplicationContext(), CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inSampleSize = 1;

        bfo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(),
                bfo);

        // Example: a 4000x3000 file gives 4 with the 1000 px target and decodes to about 1000x750.
        // On a 320x480 screen the 400 px target gives round(10.0) = 10, which the decoder rounds
        // down to the power of two 8, giving about 500x375.
        if (mScreenWidth == 320 && mScreenHeight == 480) {
            bfo.inSampleSize = calculateImageSize(bfo,
                    IMG_MAX_SIZE_MDPI);
        } else {
            bfo.inSampleSize = calculateImageSize(bfo,
                    IMG_MAX_SIZE);
        }

        // Must be cleared before the second decode; otherwise that decode would again return null
        // with only the bounds filled in.
        bfo.inJustDecodeBounds = false;

        myBitmap = BitmapFactory.decodeFile(
                mFileTemp.getAbsolutePath(), bfo);

        // These extras go to CropImage together with the path, and the reply is routed by
        // SINGLE_PHOTO_CROP_FROM_CAMERA2.
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);
        startActivityForResult(intent, SINGLE_PHOTO_CROP_FROM_CAMERA2);
    }

    /**
     * Descriptor of the picked background on API 19 and above; it is valid only between
     * openFileDescriptor and parcelFD.close in that reply.
     */
    FileDescriptor fileDescriptor;

    /**
     * Looks up the file-system path for a MediaStore content URI through the DATA column of the
     * first row. managedQuery ties the cursor to this activity's lifecycle, and the cursor is left
     * open here. If the cursor has no DATA column, getColumnIndexOrThrow throws
     * IllegalArgumentException.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    private String imgPath;

    /**
     * Closes the innermost open panel instead of leaving the screen. A scroller page restores the
     * bottom bar and apply1 and returns to backPage, and the mainPage panels slide out. Only when
     * currentPage is backPage, or any value other than 2, 3 or 4, does the activity finish through
     * the default handling.
     */
    @Override
    public void onBackPressed() {

        // New animation objects are loaded on every press, before they are attached below.
        layoutSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.layout_up);
        layoutSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.layout_down);
        doneSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.done_layout_down);
        doneSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.done_layout_up);
        // backgrondspage is the collageH scroller opened by frames. This branch hides only
        // collageH, while the shapespage branch hides both scrollers.
        if (currentPage == backgrondspage) {
            collageH.setVisibility(View.INVISIBLE);
            bottomMainRelativeLayout.setAnimation(layoutSlideUp);
            bottomMainRelativeLayout.setVisibility(View.VISIBLE);
            applyRelative.setVisibility(View.INVISIBLE);
            apply1.setVisibility(View.VISIBLE);
            applyRelative.setAnimation(doneSlideDown);
            currentPage = backPage;
        } else if (currentPage == shapespage) {
            collageH.setVisibility(View.INVISIBLE);
            collageH2.setVisibility(View.INVISIBLE);
            bottomMainRelativeLayout.setAnimation(layoutSlideUp);
            bottomMainRelativeLayout.setVisibility(View.VISIBLE);
            applyRelative.setVisibility(View.INVISIBLE);
            apply1.setVisibility(View.VISIBLE);
            applyRelative.setAnimation(doneSlideDown);
            currentPage = backPage;
        } else if (currentPage == mainPage) {
            if (gallery_image.getVisibility() == View.VISIBLE) {
                gallery_image.startAnimation(slide_right1);
                gallery_image.setVisibility(View.INVISIBLE);
            }

            if (camera_image.getVisibility() == View.VISIBLE) {
                camera_image.startAnimation(slide_left1);
                camera_image.setVisibility(View.INVISIBLE);
            }
            currentPage = backPage;
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Cuts bitmap to the shape of mask and places it inside the frame drawable drawableframe,
     * returning a new bitmap the size of that frame. The photo is first scaled to the mask's size,
     * so the mask sets both its shape and its size. x, y and rotation then position it on the
     * frame canvas.
     */
    public Bitmap getStarMaskedBitmapflying(Resources res, Bitmap bitmap,
                                            Bitmap mask, int drawableframe, int x, int y, int rotation) {
        Bitmap originalBitmap;
        originalBitmap = Bitmap.createScaledBitmap(bitmap, mask.getWidth(),
                mask.getHeight(), true);

        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // DST_IN keeps the pixels already drawn, the photo, and multiplies their alpha by the
        // mask's alpha, so the photo survives only where the mask is opaque. This only works
        // because the photo is drawn first, without a paint.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        mCanvas.drawBitmap(originalBitmap, 0, 0, null);
        mCanvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);
        originalBitmap = Bitmap.createScaledBitmap(result, mask.getWidth(),
                mask.getHeight(), true);

        // The frame drawable sets the output size, so any part of the masked photo that extends
        // past the frame is clipped.
        Bitmap btemp = BitmapFactory.decodeResource(getResources(),
                drawableframe);
        Bitmap bmpOverlay = Bitmap.createBitmap(btemp.getWidth(),
                btemp.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmpOverlay);
        // The canvas turns by rotation degrees about its top-left corner before the photo is drawn
        // at x, y, so the offset is measured along the turned axes. Turning back restores the
        // upright axes for the frame overlay.
        canvas.rotate(rotation);
        canvas.drawBitmap(originalBitmap, x, y, paint);
        canvas.rotate(-rotation);
        // The frame is drawn last, so its own pixels cover the edges of the photo. With the
        // transfer mode cleared, it blends normally over what is beneath.
        canvas.drawBitmap(btemp, 0, 0, paint);
        return bmpOverlay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backgroundselection1single);
        setTitle("Photo Animation");
        // startCropImage picks the smaller decode limit for a 320x480 screen.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;


        // With external storage mounted, the scratch file is temp_photo.jpg in its root; otherwise
        // it goes to the app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    TEMP_PHOTO_FILE_NAME4);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME4);
        }

        linear = (LinearLayout) findViewById(R.id.linear);
        camera_image = (LinearLayout) findViewById(R.id.cameraimage);
        gallery_image = (LinearLayout) findViewById(R.id.galleryimage);
        main_relative = (RelativeLayout) findViewById(R.id.main_relative);
        dummyimage = (ImageView) findViewById(R.id.anim_view123);
        slide_left = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.slide_left);
        slide_left1 = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.slide_left1);
        slide_right = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_right);
        slide_right1 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_right1);

        main_rel = (RelativeLayout) findViewById(R.id.main_rel);
        gallery1 = (ImageView) findViewById(R.id.gallery1);
        camera = (ImageView) findViewById(R.id.camera);
        apply = (ImageButton) findViewById(R.id.apply);
        apply1 = (ImageButton) findViewById(R.id.apply1);
        cancel1 = (ImageButton) findViewById(R.id.cancel);
        // selectCamera launches a capture only if at least one of these two features is reported.
        PackageManager manager = getApplicationContext().getPackageManager();
        frontCam = manager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        rearCam = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        finalimage = (ImageView) findViewById(R.id.main_image);
        bottomMainRelativeLayout = (LinearLayout) findViewById(R.id.bottomMainRelativeLayout);
        collageH = (HorizontalScrollView) findViewById(R.id.collageH1);
        collageH2 = (HorizontalScrollView) findViewById(R.id.collageH2);
        frames = (LinearLayout) findViewById(R.id.frames);
        addbgpht = (LinearLayout) findViewById(R.id.addbgpht);
        shapes = (LinearLayout) findViewById(R.id.text);
        applyRelative = (RelativeLayout) findViewById(R.id.applyRelative);
        applyRelative1 = (RelativeLayout) findViewById(R.id.applyRelative1);
        left_right = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.push_right_in2);
        layoutSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.layout_up);
        layoutSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.layout_down);

        doneSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.done_layout_up);
        // animScale plays on the gallery and camera icons and carries the listener that starts the
        // pick. addbgpht uses animScale2, loaded from the same resource but with no listener, so
        // animating that button never launches a picker.
        animScale = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.button_anim);
        animScale2 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.button_anim);


        bg0 = (ImageButton) findViewById(R.id.bg0);
        bg1 = (ImageButton) findViewById(R.id.bg1);
        bg2 = (ImageButton) findViewById(R.id.bg2);
        bg3 = (ImageButton) findViewById(R.id.bg3);
        bg4 = (ImageButton) findViewById(R.id.bg4);
        bg5 = (ImageButton) findViewById(R.id.bg5);
        bg6 = (ImageButton) findViewById(R.id.bg6);
        bg7 = (ImageButton) findViewById(R.id.bg7);
        bg8 = (ImageButton) findViewById(R.id.bg8);
        bg9 = (ImageButton) findViewById(R.id.bg9);
        bg10 = (ImageButton) findViewById(R.id.bg10);
        bg11 = (ImageButton) findViewById(R.id.bg11);
        bg12 = (ImageButton) findViewById(R.id.bg12);

        frame1 = (ImageButton) findViewById(R.id.frame1);
        frame2 = (ImageButton) findViewById(R.id.frame2);
        frame3 = (ImageButton) findViewById(R.id.frame3);
        frame4 = (ImageButton) findViewById(R.id.frame4);
        frame5 = (ImageButton) findViewById(R.id.frame5);
        frame6 = (ImageButton) findViewById(R.id.frame6);
        frame7 = (ImageButton) findViewById(R.id.frame7);
        frame8 = (ImageButton) findViewById(R.id.frame8);
        frame9 = (ImageButton) findViewById(R.id.frame9);
        frame10 = (ImageButton) findViewById(R.id.frame10);
        frame11 = (ImageButton) findViewById(R.id.frame11);
        frame12 = (ImageButton) findViewById(R.id.frame12);
        frame213 = (ImageButton) findViewById(R.id.frame213);
        frame214 = (ImageButton) findViewById(R.id.frame214);
        frame215 = (ImageButton) findViewById(R.id.frame215);
        frame216 = (ImageButton) findViewById(R.id.frame216);
        frame217 = (ImageButton) findViewById(R.id.frame217);
        frame218 = (ImageButton) findViewById(R.id.frame218);
        frame219 = (ImageButton) findViewById(R.id.frame219);
        frame220 = (ImageButton) findViewById(R.id.frame220);


        // frame1 is the only frame whose listener also builds a composite. It masks slectpic with
        // mask, places it in ovm1 and stores the result in AnimatedView.ball. Like every frame
        // listener, it then highlights itself and clears the other nineteen.
        frame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 1;
                frame1.setBackgroundResource(R.drawable.shape);
                // The offsets divide this class's canvas size by fixed ratios and truncate to int.
                // A width of 1080 gives 1080 / 550.97 ≈ 1.96, so x is 1; a height of 1920 gives
                // 1920 / 690.97 ≈ 2.78, so y is 2. Rotation is 0 here.
                AnimatedView.ball = getStarMaskedBitmapflying(getResources(),
                        BitmapFactory.decodeResource(getResources(),
                                R.drawable.slectpic), BitmapFactory.decodeResource(getResources(),
                        R.drawable.mask), R.drawable.ovm1, (int) (widthOfCanvas / 550.9714286), (int) (heightOfCanvas / 690.9666667), 0);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        // frame2 to frame220 only record their number in click and move the highlight; nothing
        // else is computed when they are tapped. Each listener lists the nineteen other buttons by
        // hand, so a new frame button has to be cleared in every listener.
        frame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 2;
                frame2.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 3;
                frame3.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 4;
                frame4.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 5;
                frame5.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 6;
                frame6.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);

            }
        });


        frame7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 7;
                frame7.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);

            }
        });


        frame8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 8;
                frame8.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 9;
                frame9.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        frame10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 10;
                frame10.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });

        frame11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 11;
                frame11.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 12;
                frame12.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });

        frame213.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 13;
                frame213.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });

        frame214.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 14;
                frame214.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame215.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 15;
                frame215.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });

        frame216.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 16;
                frame216.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame217.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 17;
                frame217.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame218.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 18;
                frame218.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        frame219.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 19;
                frame219.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);
                frame220.setBackgroundColor(Color.TRANSPARENT);


            }
        });

        // frame220 stores 20, the highest value click takes in this class.
        frame220.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click = 20;
                frame220.setBackgroundResource(R.drawable.shape);
                frame1.setBackgroundColor(Color.TRANSPARENT);
                frame3.setBackgroundColor(Color.TRANSPARENT);
                frame4.setBackgroundColor(Color.TRANSPARENT);
                frame5.setBackgroundColor(Color.TRANSPARENT);
                frame6.setBackgroundColor(Color.TRANSPARENT);
                frame7.setBackgroundColor(Color.TRANSPARENT);
                frame8.setBackgroundColor(Color.TRANSPARENT);
                frame9.setBackgroundColor(Color.TRANSPARENT);
                frame10.setBackgroundColor(Color.TRANSPARENT);
                frame11.setBackgroundColor(Color.TRANSPARENT);
                frame12.setBackgroundColor(Color.TRANSPARENT);
                frame213.setBackgroundColor(Color.TRANSPARENT);
                frame214.setBackgroundColor(Color.TRANSPARENT);
                frame215.setBackgroundColor(Color.TRANSPARENT);
                frame216.setBackgroundColor(Color.TRANSPARENT);
                frame217.setBackgroundColor(Color.TRANSPARENT);
                frame218.setBackgroundColor(Color.TRANSPARENT);
                frame219.setBackgroundColor(Color.TRANSPARENT);
                frame2.setBackgroundColor(Color.TRANSPARENT);


            }
        });


        // Opens the collageH scroller. It hides any open picker panel, slides the scroller in,
        // swaps the bottom bar and apply1 for applyRelative, and records backgrondspage so that
        // back or apply can close it.
        frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gallery_image.getVisibility() == View.VISIBLE) {

                    gallery_image.startAnimation(slide_right1);
                    gallery_image.setVisibility(View.INVISIBLE);
                }

                if (camera_image.getVisibility() == View.VISIBLE) {
                    camera_image.startAnimation(slide_left1);
                    camera_image.setVisibility(View.INVISIBLE);
                }

                collageH.startAnimation(left_right);


                collageH.setVisibility(View.VISIBLE);
                bottomMainRelativeLayout.setVisibility(View.INVISIBLE);
                apply1.setVisibility(View.INVISIBLE);
                applyRelative.setVisibility(View.VISIBLE);
                applyRelative.setAnimation(doneSlideUp);
                currentPage = backgrondspage;
            }
        });

        // Shows a confirmation toast and sends the user to the system's live-wallpaper screen; the
        // wallpaper is actually chosen on that screen, after the toast has already appeared.
        apply1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "wallpaper is set", Toast.LENGTH_LONG).show();
                Intent refresh = new Intent();


                // Above JELLY_BEAN, the change-live-wallpaper action opens LeafFallingService1
                // directly, named by its package and canonical class name. Older releases open the
                // general chooser and add a custom toast inflated from photo_toast.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    refresh.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    String pkg = LeafFallingService1.class.getPackage().getName();
                    String cls = LeafFallingService1.class.getCanonicalName();
                    refresh.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkg, cls));

                } else {
                    refresh.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.photo_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setView(view);
                    toast.show();
                }
                // Request code 0 has no case in onActivityResult, so whatever that screen returns
                // is ignored.
                startActivityForResult(refresh, 0);


            }
        });
        // Closes whichever scroller page is open. The two checks run one after the other, but the
        // first sets currentPage to backPage, so at most one of them acts. On any other page the
        // tap does nothing.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layoutSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.layout_up);
                layoutSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.layout_down);
                doneSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.done_layout_down);
                doneSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.done_layout_up);
                // Unlike onBackPressed, this branch hides both scrollers, not just collageH.
                if (currentPage == backgrondspage) {
                    collageH.setVisibility(View.INVISIBLE);
                    collageH2.setVisibility(View.INVISIBLE);

                    bottomMainRelativeLayout.setAnimation(layoutSlideUp);
                    bottomMainRelativeLayout.setVisibility(View.VISIBLE);
                    applyRelative.setVisibility(View.INVISIBLE);
                    apply1.setVisibility(View.VISIBLE);
                    applyRelative.setAnimation(doneSlideDown);
                    currentPage = backPage;
                }

                if (currentPage == shapespage) {
                    collageH.setVisibility(View.INVISIBLE);
                    collageH2.setVisibility(View.INVISIBLE);

                    bottomMainRelativeLayout.setAnimation(layoutSlideUp);
                    bottomMainRelativeLayout.setVisibility(View.VISIBLE);
                    applyRelative.setVisibility(View.INVISIBLE);
                    apply1.setVisibility(View.VISIBLE);
                    applyRelative.setAnimation(doneSlideDown);
                    currentPage = backPage;
                }
            }
        });


        // Cancel behaves exactly like the back key, including finishing the activity when no panel
        // is open.
        cancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Opens the collageH2 scroller the same way frames opens collageH, also reveals
        // dummyimage, and records shapespage.
        shapes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (gallery_image.getVisibility() == View.VISIBLE) {

                    gallery_image.startAnimation(slide_right1);
                    gallery_image.setVisibility(View.INVISIBLE);
                }

                if (camera_image.getVisibility() == View.VISIBLE) {
                    camera_image.startAnimation(slide_left1);
                    camera_image.setVisibility(View.INVISIBLE);
                }
                dummyimage.setVisibility(View.VISIBLE);
                doneSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.done_layout_up);
                layoutSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.layout_down);
                bottomMainRelativeLayout.setVisibility(View.INVISIBLE);
                applyRelative.setVisibility(View.VISIBLE);
                applyRelative.setAnimation(doneSlideUp);
                apply1.setVisibility(View.INVISIBLE);
                collageH2.startAnimation(left_right);
                collageH2.setVisibility(View.VISIBLE);

                currentPage = shapespage;
            }
        });


        // bg0 moves the highlight to itself and asks the gallery for an image. The chosen image is
        // decoded and shown by the PICK_FROM_FILE6 reply, not here.
        bg0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg0.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);

                Intent mpick = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                mpick.setType(IMAGE_MIME_TYPE);
                startActivityForResult(mpick, PICK_FROM_FILE6);


            }
        });


        // Initial background before any tap is drawable f3, the same one bg1 loads, and bg1 and
        // frame1 are highlighted to match.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
        bg1.setBackgroundResource(R.drawable.shape);
        frame1.setBackgroundResource(R.drawable.shape);
        // Each built-in background shows its drawable in finalimage and separately decodes the
        // same drawable into the static bitmap, so the preview and the shared bitmap match. bg1
        // loads f3, bg2 f7, bg3 f11, bg4 f17, bg5 f14, bg6 f9, bg7 f16, bg8 f15, bg9 f12, bg10
        // f10, bg11 f8 and bg12 f13.
        bg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg1.setBackgroundResource(R.drawable.shape);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f3);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
                dummyimage.setVisibility(View.VISIBLE);
            }
        });

        bg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg2.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f7);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f7);
                dummyimage.setVisibility(View.VISIBLE);
            }
        });


        bg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg3.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f11);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f11);
                dummyimage.setVisibility(View.VISIBLE);
            }
        });


        bg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg4.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f17);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f17);
                dummyimage.setVisibility(View.VISIBLE);
            }
        });

        bg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg5.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f14);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f14);
                dummyimage.setVisibility(View.VISIBLE);


            }
        });


        bg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg6.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f9);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f9);
                dummyimage.setVisibility(View.VISIBLE);


            }
        });

        bg7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg7.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f16);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f16);
                dummyimage.setVisibility(View.VISIBLE);


            }
        });

        bg8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg8.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f15);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f15);
                dummyimage.setVisibility(View.VISIBLE);


            }
        });

        bg9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg9.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f12);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f12);
                dummyimage.setVisibility(View.VISIBLE);


            }
        });

        bg10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg10.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f10);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f10);
                dummyimage.setVisibility(View.VISIBLE);


            }
        });

        bg11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg11.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                bg12.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f8);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f8);
                dummyimage.setVisibility(View.VISIBLE);


            }
        });

        // Like the other built-in backgrounds, bg12 also clears bg0's highlight, so choosing a
        // built-in background after a gallery pick moves the selection off bg0.
        bg12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg12.setBackgroundResource(R.drawable.shape);
                bg1.setBackgroundColor(Color.TRANSPARENT);
                bg2.setBackgroundColor(Color.TRANSPARENT);
                bg3.setBackgroundColor(Color.TRANSPARENT);
                bg4.setBackgroundColor(Color.TRANSPARENT);
                bg5.setBackgroundColor(Color.TRANSPARENT);
                bg6.setBackgroundColor(Color.TRANSPARENT);
                bg7.setBackgroundColor(Color.TRANSPARENT);
                bg8.setBackgroundColor(Color.TRANSPARENT);
                bg9.setBackgroundColor(Color.TRANSPARENT);
                bg10.setBackgroundColor(Color.TRANSPARENT);
                bg11.setBackgroundColor(Color.TRANSPARENT);
                bg0.setBackgroundColor(Color.TRANSPARENT);
                finalimage.setImageResource(R.drawable.f13);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f13);
                dummyimage.setVisibility(View.VISIBLE);

            }
        });


        // Shows or hides the camera and gallery panels, and marks the page as mainPage so that
        // back can close them.
        addbgpht.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addbgpht.startAnimation(animScale2);


                currentPage = mainPage;


                // If both panels are visible, both slide out. Otherwise each hidden panel is shown
                // and slides in, so when only one is visible the tap shows the other rather than
                // hiding it.
                if (gallery_image.getVisibility() == View.VISIBLE && camera_image.getVisibility() == View.VISIBLE) {

                    gallery_image.setVisibility(View.INVISIBLE);
                    camera_image.setVisibility(View.INVISIBLE);
                    camera_image.startAnimation(slide_left1);
                    gallery_image.startAnimation(slide_right1);

                } else {


                    if (gallery_image.getVisibility() == View.INVISIBLE) {
                        gallery_image.setVisibility(View.VISIBLE);
                        // linear is made visible along with either panel, and nothing in this
                        // class hides it again.
                        linear.setVisibility(View.VISIBLE);


                        gallery_image.startAnimation(slide_left);
                    }
                    if (camera_image.getVisibility() == View.INVISIBLE) {
                        camera_image.setVisibility(View.VISIBLE);


                        camera_image.startAnimation(slide_right);
                        linear.setVisibility(View.VISIBLE);
                    }


                }


            }
        });

        // Only records the choice and starts animScale; the gallery pick itself starts in
        // onAnimationEnd.
        gallery_image.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                clickedEffect = 1;
                gallery1.startAnimation(animScale);
            }
        });

        // clickedEffect 2 sends the end of the animation to selectCamera.
        camera_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedEffect = 2;
                camera.startAnimation(animScale);
            }
        });

        // the actual pick or capture starts once the button animation has finished
        animScale.setAnimationListener(new Animation.AnimationListener() {


            public void onAnimationStart(Animation animation) {

            }


            public void onAnimationRepeat(Animation animation) {

            }

            // Dispatches on clickedEffect: 1 opens the gallery picker with
            // SINGLE_PHOTO_PICK_FROM_FILE2, and 2 calls selectCamera. Any other value, including 0
            // before either panel has been tapped, does nothing.
            public void onAnimationEnd(Animation animation) {
                switch (clickedEffect) {

                    // The picked image is copied into mFileTemp and cropped when the reply
                    // arrives.
                    case 1:
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        startActivityForResult(intent,
                                SINGLE_PHOTO_PICK_FROM_FILE2);
                        break;

                    case 2:
                        selectCamera();
                        break;
                }

            }
        });

    }


}
