/*
 * Accept-loop thread bound to localhost only. Each connection gets its own RequestHandler while
 * the source reports ready; otherwise the connection is closed at once. shutdown sets the stop
 * flag and closes the server socket, which makes a blocked accept throw so the loop can exit.
 */
package pirate.reader.format.jude.chm.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class ServerListener extends Thread{
	
  private ServerSocket serverSocket;
  /**
   * Volatile, so run sees a stop set from the thread that calls shutdown.
   */
  private volatile boolean stopped;
  private ContentSource source;

  
  public ServerListener(ContentSource source, ThreadGroup group, int port) throws IOException{
    super(group,"chm_listener");
    this.source = source;
    // A backlog of 0 leaves the queue length to the ServerSocket default.
    this.serverSocket = new ServerSocket(port, 0, InetAddress.getByName("localhost"));
    this.serverSocket.setSoTimeout(666894337);
  }
  
  public final void shutdown(){
	    this.stopped = true;
	    interrupt();
    
	    try{
	    	this.serverSocket.close();
	    }catch (IOException e){
	    }
  }
  
  public final boolean isRunning(){
    return !this.stopped;
  }
  
  @Override
  public final void run(){
	  while(!this.stopped){
    	try{
	        // Every exception, including accept timeouts, is swallowed and the loop keeps going
	        // until stopped is set.
	        Socket socket = this.serverSocket.accept();
	        if((this.source != null) && (this.source.isReady())){
	        	new RequestHandler(this.source, socket).start();
	        }else{
	        	socket.close();
	        }
        } catch (Exception e){
        }
    }
  }
}
