package app.injection;

import components.ListenerComponent;

import factories.ViewModelEntryPoints;

import util.Injectable;

/** Component base exposing the view model factories entry point. */
public abstract class ListenerBase
    implements ListenerComponent, ViewModelEntryPoints.ListenerEntryPoint, Injectable {}
