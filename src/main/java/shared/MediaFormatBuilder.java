/*
 * Mutable fields filled in one at a time, then passed to the MediaFormat constructor.
 */
package shared;

import java.util.List;

public class MediaFormatBuilder {
    public String id;
    public String mimeType;
    public String language;
    public int selectionFlags;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
