// Stand-in for commons-io's LastModifiedFileComparator under the name the app calls; hands on to commons-io.
package h.a.a.a.a;

import java.io.File;
import java.util.Comparator;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class b_2 {
    /** Newest-modified first. */
    public static final Comparator<File> c = LastModifiedFileComparator.LASTMODIFIED_REVERSE;
}
