package pirate.reader.format.jude.chm.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class ServerListener extends Thread{
	
  private ServerSocket serverSocket;
  private volatile boolean stopped;
  private ContentSource source;

  
  public ServerListener(ContentSource paramContentSource, ThreadGroup paramThreadGroup, int paramInt) throws IOException{
    super(paramThreadGroup,"chm_listener");
    this.source = paramContentSource;
    this.serverSocket = new ServerSocket(paramInt, 0, InetAddress.getByName("localhost"));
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
	        Socket socket = this.serverSocket.accept();
	        if((this.source != null) && (this.source.isReady())){
	        	RequestHandler e = new RequestHandler(this.source, socket);
	        	e.start();
	        }else{
	        	socket.close();
	        }
        } catch (Exception localException){
        }
    }
  }
}
