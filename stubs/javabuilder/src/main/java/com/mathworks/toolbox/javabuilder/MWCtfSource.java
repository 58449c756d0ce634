// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's archive, its MATLAB files, is read from. */
public interface MWCtfSource
{
    /** @return The archive's file of that name, or null. */
    InputStream open(String fileName) throws IOException;
}
