// Build step: rewrites the old android.support references in the few served AARs/jars that were built
// against it (SmartRefreshLayout 2.0.x, ARouter 1.5.2) to AndroidX, with Google's jetifier-processor.
// Run as a single-file program: java -cp "<jetifier jars>/*" tools/Jetify.java IN OUT [IN OUT ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(mappings, true, false);
    }
}
