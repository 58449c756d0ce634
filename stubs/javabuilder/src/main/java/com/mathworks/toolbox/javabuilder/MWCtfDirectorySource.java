// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An archive in a folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fFolder;

    /** @param folder The folder. */
    public MWCtfDirectorySource(String folder)
    {
        fFolder = folder;
    }

    @Override
    public InputStream open(String fileName) throws IOException
    {
        return new FileInputStream(fFolder + "/" + fileName);
    }
}
