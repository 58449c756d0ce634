package main;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>Route</code> class wraps a set of MATLAB functions
 * into a Java class.
 * <P>
 * Tearing down the underlying MATLAB resources requires calling the
 * <code>dispose</code> method.
 * <P>
 * @see MWComponentOptions
 * @see MWCtfExtractLocation
 * @see MWCtfDirectorySource
 */
    public class Route extends MWComponentInstance<Route>
{
    /**
     * Tracks all instances of this class so they can be disposed together.
     */
    private final static Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>main</code> function.
     */
    private static final MWFunctionSignature sMainSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "main",
                                /* max inputs = */ 3,
                                /* has varargin = */ false);

    /**
     * Shared initialization implementation - private
     * @throws MWException An error has occurred during the function call.
     */
    private Route (final MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(Route.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>Route</code> class.
     * @throws MWException An error has occurred during the function call.
     */
    public Route() throws MWException
    {
        this(MainMCRFactory.newInstance());
    }

    /**
     * Generates an instance of <code>MWComponentOptions</code> based on the
     * given path to the CTF archive, used both as the source of the archive
     * and as the destination for its extraction.
     * 
     * @param archivePathLoc
     *     Path to the CTF archive
     * @return A new MWComponentOptions object for creating the Route MWMCR
     * @see MWComponentOptions
     * @see MWCtfExtractLocation
     * @see MWCtfDirectorySource
     */
    private static MWComponentOptions getPathToComponentOptions(
        final String archivePathLoc)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(archivePathLoc),
            new MWCtfDirectorySource(archivePathLoc));
    }

    /**
     * Constructs an instance of the <code>Route</code> component,
     * running the CTF archive from the specified ctfFileLoc.
     * 
     * @param ctfFileLoc Path to the CTF archive to use to construct the MCR
     * @throws MWException An error has occured during the function call.
     */
    public Route(final String ctfFileLoc) throws MWException
    {
        this(MainMCRFactory.newInstance(getPathToComponentOptions(ctfFileLoc)));
    }

    /**
     * Constructs an instance of the <code>Route</code> component
     * with the specified MWComponentOptions.
     * @param componentOptions
     *     Options specific to the component
     * @throws MWException An error has occurred during the function call.
     * @see MWComponentOptions
     */
    public Route(final MWComponentOptions componentOptions) throws MWException
    {
        this(MainMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            synchronized(Route.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the MATLAB function <code>main</code> with the given
     * command-line arguments, then disposes the MCR instance.
     * Errors are printed to standard error.
     */
    public static void main(String[] args) 
    {
        try {
            MWMCR mcr = MainMCRFactory.newInstance();
            mcr.runMain( sMainSignature, args);
            mcr.dispose();
         } catch (Throwable t) {
            t.printStackTrace();
         } 
    }
                    
    /**
     * Frees native resources associated with the sInstances of this class.
     */
    public static void disposeAllInstances()
    {
        synchronized(Route.class) {
            for (Disposable i : sInstances.toArray(new Disposable[0])) {
                i.dispose();
            }
            sInstances.clear();
        }
    }

                        /**
     * Executes the MATLAB function named <code>main</code>,
     * contained in the component.
     *
     * @param argsIn List of parameters to pass to the MATLAB function.
     * @param argsOut List to contain the results from the MATLAB function.
     * @throws MWException 
     *               An error has occurred during the function call.
     */
    public void main(List argsIn, List argsOut) throws MWException
    {
        fMCR.invoke(argsOut, argsIn, sMainSignature);  
    }
                
    /**
     * Executes the MATLAB function named <code>main</code>,
     * contained in the component.
     *
     * @param argsIn Array of parameters to pass to the MATLAB function.
     * @param argsOut Array to contain the results from the MATLAB function.
     * @throws MWException 
     *               An error has occurred during the function call.
     */
    public void main(Object[] argsIn, Object[] argsOut) throws MWException
    {
        fMCR.invoke(Arrays.asList(argsOut), Arrays.asList(argsIn), sMainSignature);
    }
                
    /**
     * Executes the MATLAB function named <code>main</code>,
     * contained in the component.
     *
     * @param nargout Number of outputs to return.
     * @param argsIn Array of parameters to pass to the MATLAB function.
     * @return Array of results from the MATLAB function.
     * @throws MWException 
     *               An error has occurred during the function call.
     */
    public Object[] main(int nargout, Object... argsIn) throws MWException
    {
        Object[] argsOut = new Object[nargout];
        fMCR.invoke(
            Arrays.asList(argsOut), 
            MWMCR.getRhsCompat(argsIn, sMainSignature), 
            sMainSignature);
        return argsOut;            
    }
                
}
