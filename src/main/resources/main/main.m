function route = main(distances, from, to)
%MAIN Shortest route between two nodes of a weighted directed graph.
%   ROUTE = MAIN(DISTANCES, FROM, TO) gives the nodes from FROM to TO of the
%   shortest route (Dijkstra). DISTANCES(i,j) is the length of the edge from
%   node i to node j, 0 or Inf for none. Char inputs are read with str2num.
%   With no output, MAIN displays the route.

if ischar(distances), distances = str2num(distances); end
if ischar(from), from = str2num(from); end
if ischar(to), to = str2num(to); end

n = size(distances, 1);
if ~isnumeric(distances) || ndims(distances) ~= 2 || size(distances, 2) ~= n
  error('main:distances', 'distances must be a square numeric matrix');
end
isNode = @(k) isnumeric(k) && isscalar(k) && k == fix(k) && k >= 1 && k <= n;
if ~isNode(from), error('main:from', 'from must be a node number from 1 to %d', n); end
if ~isNode(to), error('main:to', 'to must be a node number from 1 to %d', n); end

lengths = double(distances);
lengths(lengths == 0) = Inf;
dist = Inf(1, n);
dist(from) = 0;
previous = zeros(1, n);
done = false(1, n);
while true
  open = dist;
  open(done) = Inf;
  [d, u] = min(open);
  if isinf(d) || u == to, break; end
  done(u) = true;
  shorter = d + lengths(u, :) < dist;
  dist(shorter) = d + lengths(u, shorter);
  previous(shorter) = u;
end
if isinf(dist(to))
  error('main:unreachable', 'node %d is not reachable from node %d', to, from);
end

route = to;
while route(1) ~= from
  route = [previous(route(1)), route];
end
if nargout == 0, disp(strtrim(sprintf('%d ', route))); end
end
