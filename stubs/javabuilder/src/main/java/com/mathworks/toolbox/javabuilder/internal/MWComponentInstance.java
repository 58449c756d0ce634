// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** Base of a component's class. */
public class MWComponentInstance<T> implements Disposable
{
    /** The instance that runs the component's functions. */
    protected final MWMCR fMCR;

    /** @param mcr Runs the component's functions. */
    public MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
