// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** An archive of resources beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /** @param anchor The class. */
    public MWCtfClassLoaderSource(Class<?> anchor)
    {
        fClass = anchor;
    }

    @Override
    public InputStream open(String fileName)
    {
        return fClass.getResourceAsStream(fileName);
    }
}
