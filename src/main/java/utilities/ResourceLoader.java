package utilities;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Loader of various resources that are retrieved using classloader.getResource method.
 */
public class ResourceLoader {

    private ResourceLoader() {

    }

    /**
     * @param clazzUsedForReltivePath Used to get access to class loader used for real path search
     * @param imageName               The relative path/ name of an image present in resources
     * @return The Image loaded from resources using class loader of the given clazz
     */
    @CheckForNull
    public static Image loadImage(@Nonnull Class clazzUsedForReltivePath, @Nonnull String imageName) throws IOException {

        // The name resolves relative to the class's package unless it starts with a slash.
        URL url = clazzUsedForReltivePath.getResource(imageName);

        // A missing resource returns null rather than throwing.
        if (url == null)
            return null;
        // ImageIO.read may also return null when no reader handles the format.
        return ImageIO.read(url);
    }


    /**
     * URL class reperesnts file from chosen resources.
     * @param clazzUsedForReltivePath Used to get access to class loader used for real path search
     * @param imageName               The relative path/ name of an image present in resources
     * @return An images icon loaded using the given relative path and the given clazz
     */
    @CheckForNull
    public static ImageIcon loadImageIcon(@Nonnull Class clazzUsedForReltivePath, @Nonnull String imageName) throws IOException {
        Image image = loadImage(clazzUsedForReltivePath, imageName);

        if (image == null)
            return null;
        return new ImageIcon(image);
    }

    /**
     * URL class reperesnts file from chosen resources.
     * @param clazzUsedForReltivePath Used to get access to class loader used for real path search
     * @param imageName               The relative path/ name of an image present in resources
     * @return An images icon loaded using the given relative path and the given clazz
     */
    @CheckForNull
    public static ImageIcon loadImageIcon(@Nonnull Class clazzUsedForReltivePath, @Nonnull String imageName, @Nonnegative int width, @Nonnegative int height) throws IOException {
        ImageIcon imageIcon = loadImageIcon(clazzUsedForReltivePath, imageName);

        if (imageIcon == null)
            return null;

        // The scaled image may load lazily; width and height are passed through as given.
        return new ImageIcon(imageIcon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }

}
