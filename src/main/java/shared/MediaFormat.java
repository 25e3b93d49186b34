/*
 * Immutable copy of a MediaFormatBuilder's fields. Reassigning builder fields later does not
 * change a built format, but the initializationData list is the same reference the builder held.
 */
package shared;

import java.util.List;

public class MediaFormat {
    public final String id;
    public final String mimeType;
    public final String language;
    public final int selectionFlags;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public MediaFormat(MediaFormatBuilder builder) {
        id = builder.id;
        mimeType = builder.mimeType;
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        accessibilityChannel = builder.accessibilityChannel;
        initializationData = builder.initializationData;
    }
}
