// Stand-in for uCrop's ExifInfo: the EXIF data of a decoded image.
package com.yalantis.ucrop.model;

/**
 * EXIF data of a decoded image: the orientation tag, the rotation in degrees and the mirroring it stands for.
 */
public class ExifInfo {
    public int exifOrientation;
    public int exifDegrees;
    public int exifTranslation;
}
