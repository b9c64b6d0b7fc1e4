/*
 * Remote contract for requesting termination of a thread by id.
 */
package com.peldelia.engine.core.impl.handler;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TerminateHander extends Remote {

	public void terminate(String threadId) throws RemoteException;
}
