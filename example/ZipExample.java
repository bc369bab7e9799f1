import com.e1c.chassis.gears.io.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Zips a folder, unzips the archive into an output folder and prints each path extracted.
 * Arguments: source folder, zip file, output folder.
 */
public final class ZipExample {

    /**
     * Entry point.
     *
     * @param args
     *            source folder, zip file, output folder
     * @throws IOException
     *             if zipping or unzipping fails
     */
    public static void main(final String[] args) throws IOException {
        // Fewer than three arguments end in ArrayIndexOutOfBoundsException before any file is
        // touched.
        final File zipFile = new File(args[1]);
        final Path outputDir = Path.of(args[2]);
        ZipUtil.zip(new File(args[0]), zipFile);
        ZipUtil.unzip(zipFile, outputDir.toFile());
        // Files.walk keeps directory handles open until the stream is closed. It yields outputDir
        // itself first, so skip(1) prints only what was extracted.
        try (Stream<Path> paths = Files.walk(outputDir)) {
            paths.skip(1).forEach(System.out::println);
        }
    }

    /** Ctor */
    private ZipExample() {
    }
}
