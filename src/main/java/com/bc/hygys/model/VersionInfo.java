package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: VersionInfo实体定义
 */
public class VersionInfo{

}
