package main;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>RouteRemote</code> interface provides remote access to
 * a set of MATLAB functions as a remote Java interface.
 * <P>
 * Tearing down the underlying MATLAB resources requires calling the
 * <code>dispose</code> method.
 */
public interface RouteRemote extends Poolable
{
    /**
     * Executes the MATLAB function named <code>main</code>,
     * contained in the component.
     *
     * @param nargout Number of outputs to return.
     * @param args Array of parameters to pass to the MATLAB function.
     * @return Array of results from the MATLAB function.
     * @throws RemoteException 
     *               An error has occurred during the function call.
     */
    public Object[] main(int nargout, Object... args) throws RemoteException;

    /**
     * Frees native resources associated with this object.
     *
     * @throws RemoteException 
     *               An error has occurred during the function call.
     */
    public void dispose() throws RemoteException;                
}
