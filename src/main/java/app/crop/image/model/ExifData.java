package app.crop.image.model;

/**
 * EXIF data of a decoded image: the orientation tag, the rotation in degrees and the mirroring it stands for.
 */
public class ExifData {
    public int exifOrientation;
    public int exifDegrees;
    public int exifTranslation;
}
