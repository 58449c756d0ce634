// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive comes from and is extracted to. */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /** A null source is the component's own archive. */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /** Copies the options. */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** @return The source of the archive, or null. */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /** @param ctfSource The source of the archive. */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }

    /** @return The folder to extract to. */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
