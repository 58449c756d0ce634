// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder a component's archive is extracted to. */
public class MWCtfExtractLocation
{
    /** A folder named after the component id in java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fFolder;

    /** @param folder The folder to extract to. */
    public MWCtfExtractLocation(String folder)
    {
        fFolder = folder;
    }

    /** @return The folder for that component. */
    public File getFolder(String componentId)
    {
        return fFolder != null ? new File(fFolder) : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
