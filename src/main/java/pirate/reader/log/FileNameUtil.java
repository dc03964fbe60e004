/*
 * Returns a file's name without its last extension; a null file gives an empty string.
 */
package pirate.reader.log;

import java.io.File;

/**
 * 类说明: 提供文件名字的字符串操作
 */
public final class FileNameUtil
{
	/**
	 * 获取文件主名，不带后缀
	 * 
     * @param file
	 * @return
	 */
	public static String getBaseName(File file)
	{
		String fileName = "";
       if(file!=null){
    	   
    	   fileName = file.getName();   
       }
       
       // Example: "a.b.txt" gives "a.b", and ".hidden" gives "".
       int index=fileName.lastIndexOf(".");
       
	   //如果存在.名字
	   if(index!=-1){
		   
		   fileName= fileName.substring(0,fileName.lastIndexOf("."));  
	   }
		return fileName;
	}
}
